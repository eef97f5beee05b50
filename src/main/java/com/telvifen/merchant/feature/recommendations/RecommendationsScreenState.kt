/*
 * Holds the immutable UI state of the recommendations screen: the shown products, the current
 * recommendation id and flags for loading, empty results, the expandable know-more section and two
 * optional prompts.
 */
package com.telvifen.merchant.feature.recommendations

import com.telvifen.merchant.presentation.model.DisplayableVariant

data class RecommendationsScreenState(
    val products: List<DisplayableVariant>,
    val recommendationId: String,
    val showEmpty: Boolean,
    val showLoading: Boolean,
    val showKnowMoreExpanded: Boolean,
    val showRecommendedProductsOnlyHereBanner: Boolean,
    val showRecommendationsQuestionnaireButton: Boolean,
) {
    companion object {
        /**
         * The starting state shows only loading, with no products and an empty recommendation id.
         */
        val Initial = RecommendationsScreenState(
            products = listOf(),
            recommendationId = "",
            showEmpty = false,
            showLoading = true,
            showKnowMoreExpanded = false,
            showRecommendedProductsOnlyHereBanner = false,
            showRecommendationsQuestionnaireButton = false,
        )
    }
}
