/*
 * Declares the landing screen's navigation destinations as singletons of one sealed interface.
 * Home and Categories have fixed routes. Explore has an optional tab query argument with a default
 * value, a deep link, a route builder and a reader for the argument. Orders and More take every
 * NavDestination member by delegation.
 */
package com.telvifen.merchant.feature.landing.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.telvifen.merchant.feature.explore.Tab
import com.telvifen.merchant.feature.more.navigation.MoreDestination
import com.telvifen.merchant.feature.orders.navigation.OrdersDestination
import com.telvifen.merchant.navigation.NavDestination
import com.telvifen.merchant.navigation.deeplinks

internal sealed interface LandingDestination : NavDestination {

  object Home : LandingDestination {
    override val route: String = "home"
  }

  object Categories : LandingDestination {
    override val route: String = "categories"
  }

  object Explore : LandingDestination {

    /**
     * The braced placeholder lets the navigation library parse the argument. For example,
     * buildRoute("deals") turns it into "explore?selectedTab=deals".
     */
    override val route: String = "explore?$SELECTED_TAB_ARGUMENT={$SELECTED_TAB_ARGUMENT}"
    override val arguments: List<NamedNavArgument> = listOf(
      navArgument(SELECTED_TAB_ARGUMENT) {
        type = NavType.StringType
        defaultValue = Tab.Recommended.id
      }
    )

    override val deepLinks: List<NavDeepLink> = deeplinks("products")

    fun buildRoute(selectedTab: String): String {
      return route.replace("{$SELECTED_TAB_ARGUMENT}", selectedTab)
    }

    val NavBackStackEntry.selectedTabArgument: String
      get() = requireNotNull(arguments?.getString(SELECTED_TAB_ARGUMENT))

    private const val SELECTED_TAB_ARGUMENT = "selectedTab"
  }

  object Orders : LandingDestination,
    NavDestination by OrdersDestination.Orders

  object More : LandingDestination,
    NavDestination by MoreDestination.More
}
