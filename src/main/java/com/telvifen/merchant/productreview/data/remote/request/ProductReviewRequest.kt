/*
 * Serializable body for posting a product review, where both ratings are optional and default to
 * null.
 */
package com.telvifen.merchant.productreview.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class ProductReviewRequest(
    val content: String,
    val reasons: List<String>,
    val productRating: Int? = null,
    val priceRating: Int? = null,
)
