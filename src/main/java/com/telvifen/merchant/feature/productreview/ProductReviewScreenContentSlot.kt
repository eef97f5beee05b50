/*
 * Renders the review screen content from the current state snapshot and sends every view event
 * straight to the presenter.
 */
package com.telvifen.merchant.feature.productreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.telvifen.merchant.productreview.feature.ProductReviewPresenter
import com.telvifen.merchant.productreview.feature.ProductReviewScreenState

internal class ProductReviewScreenContentSlot(
    private val state: State<ProductReviewScreenState>,
    private val presenter: ProductReviewPresenter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProductReviewScreenContent(
            state = state.value,
            onEvent = PresenterEventHandler(presenter),
        )
    }
}
