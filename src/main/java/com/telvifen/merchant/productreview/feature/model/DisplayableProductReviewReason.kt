/*
 * Pairs a review reason's display text with its selection state.
 */
package com.telvifen.merchant.productreview.feature.model

data class DisplayableProductReviewReason(
    val text: String,
    val isSelected: Boolean,
)
