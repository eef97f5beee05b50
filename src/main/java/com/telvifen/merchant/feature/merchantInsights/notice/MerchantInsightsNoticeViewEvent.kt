/*
 * User actions on the notice screen; the presenter ignores only Init.
 */
package com.telvifen.merchant.feature.merchantinsights.notice

sealed class MerchantInsightsNoticeViewEvent {
    object Init : MerchantInsightsNoticeViewEvent()
    object GotItClick : MerchantInsightsNoticeViewEvent()
    object ExploreClick : MerchantInsightsNoticeViewEvent()
}
