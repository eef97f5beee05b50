/*
 * Wraps the repository call that fetches the current product recommendation, so callers invoke the
 * use case like a function and get back the repository's result or its exception.
 */
package com.telvifen.merchant.productrecommendation.domain.interactors

import com.telvifen.merchant.productrecommendation.domain.ProductRecommendationRepository
import com.telvifen.merchant.productrecommendation.domain.entity.ProductRecommendation

class GetProductRecommendationUseCase(
    private val productRecommendationRepository: ProductRecommendationRepository
) {
    @Throws(ProductRecommendationRepository.GetProductRecommendationException::class)
    suspend operator fun invoke(): ProductRecommendation {
        return productRecommendationRepository.getProductRecommendation()
    }
}
