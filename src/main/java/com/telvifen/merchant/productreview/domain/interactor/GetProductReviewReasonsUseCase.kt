/*
 * Fetches the review reasons by passing the call straight to the repository's getReasons.
 */
package com.telvifen.merchant.productreview.domain.interactor

import com.telvifen.merchant.productreview.domain.ProductReviewRepository

class GetProductReviewReasonsUseCase (
    private val productReviewRepository: ProductReviewRepository
) {
    suspend operator fun invoke() = productReviewRepository.getReasons()
}
