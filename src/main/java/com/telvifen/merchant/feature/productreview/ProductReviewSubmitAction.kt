/*
 * Turns an event callback into a no-argument function that sends a submit click on every call.
 */
package com.telvifen.merchant.feature.productreview

import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class ProductReviewSubmitAction(
    private val onEvent: (ProductReviewViewEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(ProductReviewViewEvent.SubmitClicked)
    }
}
