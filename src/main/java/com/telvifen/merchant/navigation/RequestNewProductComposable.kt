/*
 * Request-new-product destination: reads the optional "term" argument, creates a remembered screen
 * state, and passes both with the navigation controller to ComposeRequestNewProductScreen.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.requestnewproduct.ComposeRequestNewProductScreen
import com.telvifen.merchant.presentation.feature.requestnewproduct.RequestNewProductScreenState

@Composable
internal fun requestNewProductContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // remember keeps one default RequestNewProductScreenState across recompositions, and a fresh
    // one is built when the destination re-enters composition. term is null if there is no bundle
    // or no "term" key.
    ComposeRequestNewProductScreen(navController = navController, rememberedScreenState = remember { mutableStateOf(RequestNewProductScreenState()) }, term = backStackEntry.arguments?.getString("term"))
}
