/*
 * Registers the More tab as a nested navigation graph under MoreGraph.name. The More screen
 * receives the shared controller, scroll state and main view model. The notice is registered
 * through bottomSheetDestination and is the route that showMerchantInsightsNoticeIfNeeded
 * navigates to.
 */
package com.telvifen.merchant.feature.more.navigation

import androidx.compose.foundation.ScrollState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.telvifen.merchant.feature.merchantInsights.notice.MerchantInsightsNoticeSheet
import com.telvifen.merchant.feature.more.MoreScreen
import com.telvifen.merchant.navigation.bottomSheetDestination
import com.telvifen.merchant.navigation.destination
import com.telvifen.merchant.presentation.feature.main.MainViewModel

fun NavGraphBuilder.moreGraph(
    navController: NavHostController,
    scrollState: ScrollState,
    mainViewModel: MainViewModel ,
) {
    navigation(
        route = MoreGraph.name,
        startDestination = MoreDestination.More.route,
    ) {
        destination(MoreDestination.More) {
            MoreScreen(
                navController = navController,
                scrollState = scrollState,
                mainViewModel = mainViewModel,
            )
        }
        bottomSheetDestination(MoreDestination.MerchantInsightsNotice) {
            MerchantInsightsNoticeSheet(navController = navController)
        }
    }
}
