package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.checkout.CheckoutScreen
import kotlin.jvm.internal.Lambda

/**
 * Route content for the checkout screen. No arguments are read from the back stack entry; only the
 * controller is passed.
 */
internal class CheckoutDestination(private val navController: NavHostController) : Lambda<Unit>(4) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        CheckoutScreen(navController = navController)
    }
}
