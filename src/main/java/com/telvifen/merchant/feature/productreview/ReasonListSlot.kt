/*
 * Shows the state's reasons in a ReasonList and turns each tap into a ReasonTapped event.
 */
package com.telvifen.merchant.feature.productreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.telvifen.merchant.productreview.feature.ProductReviewScreenState
import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

internal class ReasonListSlot(
    private val state: ProductReviewScreenState,
    private val onEvent: (ProductReviewViewEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ReasonList(
            reasons = state.reasons,
            onReasonTapped = remember(onEvent) { ReasonTappedHandler(onEvent) },
        )
    }
}
