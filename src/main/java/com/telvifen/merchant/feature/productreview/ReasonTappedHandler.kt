/*
 * Wraps the id of a tapped reason in a ReasonTapped event and passes it to the event callback.
 */
package com.telvifen.merchant.feature.productreview

import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class ReasonTappedHandler(private val onEvent: (ProductReviewViewEvent) -> Unit) : (Int) -> Unit {
    override fun invoke(reasonId: Int) {
        onEvent(ProductReviewViewEvent.ReasonTapped(reasonId))
    }
}
