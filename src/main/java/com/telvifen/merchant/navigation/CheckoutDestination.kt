/*
 * Renders the checkout route by passing the host's navigation controller unchanged to
 * CheckoutScreen; this function reads no route arguments and sets no state.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.checkout.CheckoutScreen

@Composable
internal fun checkoutContent(navController: NavHostController) {
    CheckoutScreen(navController = navController)
}
