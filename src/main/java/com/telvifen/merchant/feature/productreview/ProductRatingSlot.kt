/*
 * Shows a StarRater bound to the state's product rating. Each new rating is reported as a
 * ProductRatingChanged event.
 */
package com.telvifen.merchant.feature.productreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.telvifen.merchant.productreview.feature.ProductReviewScreenState
import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class ProductRatingSlot(
    private val state: ProductReviewScreenState,
    private val onEvent: (ProductReviewViewEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StarRater(
            rating = state.productRating,
            onRated = remember(onEvent) { ProductRatingChangedHandler(onEvent) },
        )
    }
}
