/*
 * Declares how the domain fetches a product recommendation, and the Unavailable exception it names
 * for when none can be produced.
 */
package com.telvifen.merchant.productrecommendation.domain

import com.telvifen.merchant.productrecommendation.domain.entity.ProductRecommendation

interface ProductRecommendationRepository {

    suspend fun getProductRecommendation(): ProductRecommendation

    sealed class GetProductRecommendationException: IllegalStateException() {

        object Unavailable: GetProductRecommendationException()
    }

}
