/*
 * Wraps a selected price rating in a PriceRatingChanged event and forwards it, unchanged, to the
 * event callback.
 */
package com.telvifen.merchant.feature.productreview

import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class PriceRatingChangedHandler(
    private val onEvent: (ProductReviewViewEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        onEvent(ProductReviewViewEvent.PriceRatingChanged(rating))
    }
}
