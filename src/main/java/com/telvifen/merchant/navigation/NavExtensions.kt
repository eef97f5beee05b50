/*
 * Registers app-defined destinations in a navigation graph, as full-screen composables or as
 * bottom sheets, by copying their route, arguments and deep links. Remembered controllers report
 * every destination change to NavLogger in debug builds. The navigation helpers always move by
 * route string. Direction arguments travel through the current entry's saved state handle instead
 * of the route.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.telvifen.merchant.BuildConfig
import com.telvifen.merchant.feature.landing.navigation.LandingDestination

fun NavGraphBuilder.destination(
    destination: NavDestination,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composable(
        route = destination.route,
        arguments = destination.arguments,
        deepLinks = destination.deepLinks,
        content = content
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Suppress("LongParameterList")
fun NavGraphBuilder.bottomSheetDestination(
    destination: NavDestination,
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) {
    // These sheets only render when the host's controller carries the BottomSheetNavigator, as
    // built by the first rememberNavHostController overload.
    bottomSheet(
        route = destination.route,
        arguments = destination.arguments,
        deepLinks = destination.deepLinks,
        content = content
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun rememberNavHostController(bottomSheetNavigator: BottomSheetNavigator): NavHostController =
    rememberNavController(bottomSheetNavigator).withLogger()

@Composable
fun rememberNavHostController(): NavHostController =
    rememberNavController().withLogger()

fun NavController.navigate(destination: NavDestination) {
    navigate(destination.route) {
        // Landing destinations pop up to the start destination of the graph
        if (destination is LandingDestination) {
            // Clears every entry above the graph's start destination, which itself stays on the
            // stack.
            popUpTo(graph.findStartDestination().id)
        }
        // Prevents a second copy when the target is already on top of the stack.
        launchSingleTop = true
    }
}

fun NavController.navigate(direction: NavDirection) {
    // Values are stored on the entry being left, not on the one opened. With an empty back stack,
    // the safe calls skip the writes and nothing is stored.
    direction.arguments.keySet().forEach { key ->
        currentBackStackEntry?.savedStateHandle?.set(key, direction.arguments[key])
    }

    this.navigate(direction.route)
}

@Composable
private fun NavHostController.withLogger(): NavHostController {
    // Release builds get the controller without the listener.
    if (BuildConfig.DEBUG) {
        addOnDestinationChangedListener(NavLogger)
    }
    return this
}

fun androidx.navigation.NavDestination.contains(route: String): Boolean {
    // Uses a substring match on the route of the destination and each of its parent graphs, so
    // "home" also matches "home/detail".
    return hierarchy.any { navDestination -> navDestination.route?.contains(route) ?: false }
}

@Composable
fun NavController.currentDestination() = currentBackStackEntryAsState().value?.destination
