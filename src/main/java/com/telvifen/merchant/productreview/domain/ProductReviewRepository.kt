/*
 * Suspending data contract for loading review reason strings and submitting a finished review.
 */
package com.telvifen.merchant.productreview.domain

import com.telvifen.merchant.productreview.domain.entity.ProductReview

interface ProductReviewRepository
{
    suspend fun getReasons(): List<String>
    suspend fun submitReview(review: ProductReview)
}
