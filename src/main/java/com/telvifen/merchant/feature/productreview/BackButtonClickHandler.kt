/*
 * Turns a back-button click into a BackButtonClicked event and hands it to the supplied event
 * callback.
 */
package com.telvifen.merchant.feature.productreview

import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class BackButtonClickHandler(private val onEvent: (ProductReviewViewEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(ProductReviewViewEvent.BackButtonClicked)
    }
}
