/*
 * Defines the closed set of events the recommendations view can raise: singleton objects for
 * actions without a payload, and data classes that carry the DisplayableVariant acted on.
 */
package com.telvifen.merchant.feature.recommendations

import com.telvifen.merchant.presentation.model.DisplayableVariant

/**
 * Because the class is sealed, a when expression over these events can be exhaustive without an
 * else branch.
 */
sealed class RecommendationsViewEvent {
    object RecommendationsQuestionnaireClick : RecommendationsViewEvent()
    object RecommendationsQuestionnaireCheck : RecommendationsViewEvent()
    object RecommendationsQuestionnaireSuccessClose : RecommendationsViewEvent()
    object RecommendationsRefresh : RecommendationsViewEvent()
    object RecommendationsKnowMoreClick : RecommendationsViewEvent()
    object RecommendationsKnowMoreExpandedClick : RecommendationsViewEvent()
    object ExploreProductsClick : RecommendationsViewEvent()
    data class AddToStoreRequest(val product: DisplayableVariant) : RecommendationsViewEvent()
    /**
     * Data-class equality compares both properties, so the same product paired with a different
     * index value gives an unequal event.
     */
    data class AddToCartRequest(val product: DisplayableVariant, val index:Int) : RecommendationsViewEvent()
    data class ProductClick(val product: DisplayableVariant, val index:Int) : RecommendationsViewEvent()
    data class ChangeFavourite(val product: DisplayableVariant, val isFavourited:Boolean) : RecommendationsViewEvent()
    object Init : RecommendationsViewEvent()
}
