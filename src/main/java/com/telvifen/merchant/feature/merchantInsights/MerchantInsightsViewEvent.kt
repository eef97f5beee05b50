/*
 * Inputs the presenter handles in onEvent. InsightClick carries the chosen insight, while
 * RetryClick refetches whichever insight is currently selected.
 */
package com.telvifen.merchant.feature.merchantinsights

import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight

sealed class MerchantInsightsViewEvent {
    object Init : MerchantInsightsViewEvent()
    object GoBackClick : MerchantInsightsViewEvent()
    data class InsightClick(val insight: MerchantInsight) : MerchantInsightsViewEvent()
    object RetryClick : MerchantInsightsViewEvent()
    object SeeMoreClick : MerchantInsightsViewEvent()
    object GotItClick : MerchantInsightsViewEvent()
}
