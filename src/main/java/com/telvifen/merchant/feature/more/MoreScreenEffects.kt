/*
 * Suspend side effects for the More tab: one reports a tab-load tracking event through the main
 * view model, the other opens the merchant insights notice route.
 */
package com.telvifen.merchant.feature.more

import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.more.navigation.MoreDestination
import com.telvifen.merchant.navigation.navigate
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.presentation.feature.settings.SettingsScreenState
import com.telvifen.merchant.tracking.Event

internal suspend fun trackMoreTabLoad(mainViewModel: MainViewModel) {
    mainViewModel.trackMoreItemClick(Event.MORE_TAB_LOAD)
}

internal suspend fun showMerchantInsightsNoticeIfNeeded(
    state: SettingsScreenState,
    navController: NavHostController,
) {
    // When the flag is false, no navigation happens.
    if (state.shouldShowMerchantInsightsNotice) {
        navController.navigate(MoreDestination.MerchantInsightsNotice)
    }
}
