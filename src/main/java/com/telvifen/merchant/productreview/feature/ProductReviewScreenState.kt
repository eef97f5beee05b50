/*
 * Holds everything the review screen renders. The initial value starts loading, with empty text
 * and reasons, zero ratings and the submit button disabled.
 */
package com.telvifen.merchant.productreview.feature

import com.telvifen.merchant.productreview.feature.model.DisplayableProductReviewReason

data class ProductReviewScreenState(
    val isLoading: Boolean,
    val productId: String,
    val productName: String,
    val reasons: List<DisplayableProductReviewReason>,
    val content: String,
    val productRating: Int,
    val priceRating: Int,
    val isSubmitButtonEnabled: Boolean
) {
    companion object {
        private val Initial = ProductReviewScreenState(
            isLoading = true,
            productId = "",
            productName = "",
            reasons = emptyList(),
            content = "",
            productRating = 0,
            priceRating = 0,
            isSubmitButtonEnabled = false
        )
        /**
         * The presenter's submit check treats zero ratings as unset, so this starting state cannot
         * be submitted.
         */
        val initial get() = Initial
    }
}
