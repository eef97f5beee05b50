/*
 * Defines the closed set of one-off events for product details, each subtype carrying only the
 * values its handler needs; because the class is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.questionnaire.domain.Questionnaire

sealed class ProductDetailsSideEffect {
    data class GoToCustomerFeedback(val questionnaireName: Questionnaire.Name) : ProductDetailsSideEffect()

    data class GoToCustomerFeedbackPrompt(val questionnaireName: Questionnaire.Name) : ProductDetailsSideEffect()
    data class OrderProductNow(
        val id: String,
        val businessId: String,
        val price: Double,
        val profit: Double,
        val quantity: Int,
        val originalPrice: Double
    ) : ProductDetailsSideEffect()

    /**
     * With no data to carry, these are singleton objects, so every emission is the same instance.
     */
    object GoBack : ProductDetailsSideEffect()

    object RequestDownloadPermission : ProductDetailsSideEffect()

    data class ReviewProduct(val productId: String, val productName: String) : ProductDetailsSideEffect()

    data class ShareProduct(val id: String) : ProductDetailsSideEffect()

    data class GoToProductCategory(val category: String) : ProductDetailsSideEffect()

    data class WatchCpaTutorial(val videoId: String) : ProductDetailsSideEffect()
}
