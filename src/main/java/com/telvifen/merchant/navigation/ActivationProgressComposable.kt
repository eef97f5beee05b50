/*
 * Hosts the activation progress destination by passing the navigation controller straight to
 * ActivationProgressScreen, and reads no route arguments.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.activationprogress.ActivationProgressScreen

@Composable
internal fun activationProgressContent(navController: NavHostController) {
    ActivationProgressScreen(navController)
}
