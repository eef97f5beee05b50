/*
 * Sends the Init view event to the given presenter, and does nothing else.
 */
package com.telvifen.merchant.feature.merchantInsights

import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsPresenter
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsViewEvent

internal fun initInsights(
    presenter: MerchantInsightsPresenter
) {
    presenter.onEvent(MerchantInsightsViewEvent.Init)
}
