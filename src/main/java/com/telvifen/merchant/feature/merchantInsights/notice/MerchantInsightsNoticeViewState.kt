/*
 * A single stateless view state whose initial value is the object itself.
 */
package com.telvifen.merchant.feature.merchantinsights.notice

object MerchantInsightsNoticeViewState {
    val initial: MerchantInsightsNoticeViewState = this
}
