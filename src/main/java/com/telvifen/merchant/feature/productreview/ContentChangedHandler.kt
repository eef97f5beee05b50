/*
 * Wraps each edited text in a ContentChanged event carrying the new string and forwards it to the
 * callback.
 */
package com.telvifen.merchant.feature.productreview

import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class ContentChangedHandler(
    private val onEvent: (ProductReviewViewEvent) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        onEvent(ProductReviewViewEvent.ContentChanged(text))
    }
}
