/*
 * One-shot effects the notice presenter emits after acknowledging the notice.
 */
package com.telvifen.merchant.feature.merchantinsights.notice

sealed class MerchantInsightsNoticeSideEffect {
    object CloseNotice : MerchantInsightsNoticeSideEffect()
    object GoToInsights : MerchantInsightsNoticeSideEffect()
}
