/*
 * Builds the API request body from a domain product review, with the reason texts supplied by the
 * caller.
 */
package com.telvifen.merchant.productreview.data.remote.request

import com.telvifen.merchant.productreview.domain.entity.ProductReview

/**
 * A rating outside 1..5, such as 0, becomes null rather than being sent.
 */
fun ProductReview.mapToApi(reasonsInArabic: List<String>): ProductReviewRequest = ProductReviewRequest(
    content = this.content,
    reasons = reasonsInArabic,
    productRating = this.productRating.takeIf { it in 1..5 },
    priceRating = this.priceRating.takeIf { it in 1..5 },
)
