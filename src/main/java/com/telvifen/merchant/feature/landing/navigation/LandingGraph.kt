/*
 * Registers the landing nested graph, which starts at Home and holds the Home, Categories and
 * Explore screens along with the orders and more subgraphs. The caller's view model, nav
 * controller, scaffold state and scroll state go only to the screens or subgraphs that take them.
 * Home and the more graph share the same scroll state.
 */
package com.telvifen.merchant.feature.landing.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.ScrollState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.telvifen.merchant.feature.allcategories.AllCategoriesScreen
import com.telvifen.merchant.feature.explore.ExploreScreen
import com.telvifen.merchant.feature.explore.Tab
import com.telvifen.merchant.feature.home.HomeScreen
import com.telvifen.merchant.feature.more.navigation.moreGraph
import com.telvifen.merchant.feature.orders.navigation.ordersGraph
import com.telvifen.merchant.navigation.destination
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory
import com.telvifen.merchant.presentation.feature.main.MainViewModel

internal object LandingGraph {

  const val name: String = "landingGraph"
}

fun NavGraphBuilder.landingGraph(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    scaffoldState: ScaffoldState,
    scrollState: ScrollState,
) {
    navigation(
        startDestination = LandingDestination.Home.route,
        route = "landingGraph"
    ) {
        destination(LandingDestination.Home) {
            HomeScreen(navController, scrollState)
        }
        destination(LandingDestination.Categories) {
            // This remembered state lasts only while this destination stays in composition. The
            // screen writes changes back through the two lambdas.
            var mainCategory: DisplayableCategory? by remember { mutableStateOf(null) }
            var expandedCategoriesMap: Map<String, Boolean> by remember { mutableStateOf(emptyMap()) }
            AllCategoriesScreen(
                navController, mainCategory, { mainCategory = it },
                expandedCategoriesMap, { expandedCategoriesMap = it })
        }
        destination(LandingDestination.Explore) {
            ExploreScreen(
                mainViewModel,
                navController,
                scaffoldState,
                Tab.findFromId(with(LandingDestination.Explore) { it.selectedTabArgument })
            )
        }
        ordersGraph(navController)
        moreGraph(navController, scrollState, mainViewModel)
    }
}
