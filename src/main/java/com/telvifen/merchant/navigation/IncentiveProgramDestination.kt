/*
 * Renders the incentive program route by passing the host's navigation controller unchanged to
 * IncentiveProgramScreen, imported from the incentiveprogram3 feature package, and reads no route
 * arguments.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.incentiveprogram3.IncentiveProgramScreen

@Composable
internal fun incentiveProgramContent(navController: NavHostController) {
    IncentiveProgramScreen(navController = navController)
}
