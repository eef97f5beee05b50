/*
 * Immutable review payload that ProductReviewRepository.submitReview takes, with separate product
 * and price ratings.
 */
package com.telvifen.merchant.productreview.domain.entity

data class ProductReview(
    val productId: String,
    val content: String,
    val reasons: List<String>,
    val productRating: Int,
    val priceRating: Int
)
