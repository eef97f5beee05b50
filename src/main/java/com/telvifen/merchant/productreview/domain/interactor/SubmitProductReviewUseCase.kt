/*
 * Packs the review fields into a ProductReview and hands it to the repository's submitReview,
 * returning whatever that call returns.
 */
package com.telvifen.merchant.productreview.domain.interactor

import com.telvifen.merchant.productreview.domain.ProductReviewRepository
import com.telvifen.merchant.productreview.domain.entity.ProductReview

class SubmitProductReviewUseCase(
    private val productReviewRepository: ProductReviewRepository
) {
    /**
     * The arguments go to ProductReview by position, so their order here must match that
     * constructor's parameter order.
     */
    suspend operator fun invoke(
        productId: String,
        content: String,
        reasons: List<String>,
        productRating: Int,
        priceRating: Int,
    ) = productReviewRepository.submitReview(
        ProductReview(
            productId,
            content,
            reasons,
            productRating,
            priceRating
        )
    )
}
