/*
 * Wraps a selected product rating in a ProductRatingChanged event and forwards it, unchanged, to
 * the event callback.
 */
package com.telvifen.merchant.feature.productreview

import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class ProductRatingChangedHandler(
    private val onEvent: (ProductReviewViewEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        onEvent(ProductReviewViewEvent.ProductRatingChanged(rating))
    }
}
