/*
 * Shows a StarRater bound to the state's price rating. Each new rating is reported as a
 * PriceRatingChanged event.
 */
package com.telvifen.merchant.feature.productreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.telvifen.merchant.productreview.feature.ProductReviewScreenState
import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class PriceRatingSlot(
    private val state: ProductReviewScreenState,
    private val onEvent: (ProductReviewViewEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StarRater(
            rating = state.priceRating,
            onRated = remember(onEvent) { PriceRatingChangedHandler(onEvent) },
        )
    }
}
