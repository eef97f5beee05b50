package com.telvifen.merchant.feature.productreview

import com.telvifen.merchant.productreview.feature.ProductReviewPresenter
import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

/**
 * Lets composables send view events as a plain callback, passing each event directly to the
 * presenter's onEvent.
 */
internal class PresenterEventHandler(private val presenter: ProductReviewPresenter) :
    (ProductReviewViewEvent) -> Unit {
    override fun invoke(event: ProductReviewViewEvent) = presenter.onEvent(event)
}
