/*
 * Shows MarketDisabledBanner with the screen state's marketDisabledMessage.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.telvifen.merchant.compose.base.MarketDisabledBanner
import com.telvifen.merchant.presentation.feature.explore.ExploreScreenState

internal class MarketDisabledContent(
    private val screenState: ExploreScreenState,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        MarketDisabledBanner(message = screenState.marketDisabledMessage)
    }
}
