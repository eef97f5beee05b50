package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.incentiveprogram3.IncentiveProgramScreen
import kotlin.jvm.internal.Lambda

/**
 * Route content for the incentive program screen from the incentiveprogram3 package. Arguments on
 * the back stack entry are not read.
 */
internal class IncentiveProgramDestination(private val navController: NavHostController) : Lambda<Unit>(4) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        IncentiveProgramScreen(navController = navController)
    }
}
