/*
 * Wraps a presenter as a plain function value, so that each view event passed to it goes to the
 * presenter's onEvent.
 */
package com.telvifen.merchant.feature.merchantInsights

import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsPresenter
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsViewEvent

private class OnEventReference(
    val presenter: MerchantInsightsPresenter
) : (MerchantInsightsViewEvent) -> Unit {
    override fun invoke(event: MerchantInsightsViewEvent) {
        presenter.onEvent(event)
    }
}
