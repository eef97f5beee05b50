/*
 * One-off actions emitted by the recommendations screen rather than kept in state; only
 * GoToProduct carries data, the product SKU.
 */
package com.telvifen.merchant.feature.recommendations

sealed class RecommendationsSideEffect {
    class GoToProduct(val productSku: String) : RecommendationsSideEffect()

    object GoToExploreProducts : RecommendationsSideEffect()

    object OpenRecommendationsQuestionnaire : RecommendationsSideEffect()

    object RecommendationsQuestionnaireSuccessClose : RecommendationsSideEffect()
}
