package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.customerDetails.CustomerDetailsScreen
import kotlin.jvm.internal.Lambda

/**
 * Route content for the customer details screen. Arguments on the back stack entry are not read;
 * only the controller is passed on.
 */
internal class CustomerDetailsDestination(private val navController: NavHostController) : Lambda<Unit>(4) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        CustomerDetailsScreen(navController = navController)
    }
}
