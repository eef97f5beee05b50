/*
 * Extension functions on AppTracker that each turn one recommendations-screen interaction into a
 * single trackEvent call with an Event constant and, where needed, a map of property names to
 * values. Most tie the event to the current recommendation id and, for product actions, the SKU;
 * the screen-view and explore-products events send no map.
 */
package com.telvifen.merchant.feature.recommendations

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackAddToCart(recommendationId: String, productSku: String) =
    trackEvent(
        Event.RECOMMENDATIONS_ADD_TO_CART,
        mapOf(
            "recommendation_id" to recommendationId,
            "sku" to productSku
        )
    )

fun AppTracker.trackAddToStore(recommendationId: String, productSku: String) =
    trackEvent(
        Event.RECOMMENDATIONS_ADD_TO_STORE,
        mapOf(
            "recommendation_id" to recommendationId,
            "sku" to productSku
        )
    )

/**
 * The favourite flag goes in as the text "true" or "false", since toString is applied before it is
 * put in the map.
 */
fun AppTracker.trackChangeFavourite(
    recommendationId: String,
    productSku: String,
    isFavourited: Boolean
) = trackEvent(
    Event.RECOMMENDATIONS_FAVOURITE,
    mapOf(
        "recommendation_id" to recommendationId,
        "sku" to productSku,
        "favourite" to isFavourited.toString()
    )
)

fun AppTracker.trackCollapseKnowMore(recommendationId: String) =
    trackEvent(
        Event.RECOMMENDATIONS_COLLAPSE_KNOW_MORE_CLICK,
        mapOf(
            "recommendation_id" to recommendationId
        )
    )

/**
 * Logs only the given error message, with no recommendation id attached.
 */
fun AppTracker.trackError(error: String) =
    trackEvent(
        Event.RECOMMENDATIONS_ERROR,
        mapOf(
            "message" to error
        )
    )


fun AppTracker.trackExpandKnowMore(recommendationId: String) =
    trackEvent(
        Event.RECOMMENDATIONS_EXPAND_KNOW_MORE_CLICK,
        mapOf(
            "recommendation_id" to recommendationId
        )
    )

/**
 * Sends the go-back-to-home event without any properties.
 */
fun AppTracker.trackExploreProductsClicked() =
    trackEvent(
        Event.RECOMMENDATIONS_GO_BACK_TO_HOME
    )

fun AppTracker.trackProductClicked(recommendationId: String, productSku: String) =
    trackEvent(
        Event.RECOMMENDATIONS_OPEN_PRODUCT_DETAILS,
        mapOf(
            "recommendation_id" to recommendationId,
            "sku" to productSku
        )
    )

fun AppTracker.trackRecommendationsQuestionnaireClicked(recommendationId: String) =
    trackEvent(
        Event.RECOMMENDATIONS_QUESTIONNAIRE_CLICK,
        mapOf(
            "recommendation_id" to recommendationId
        )
    )

/**
 * result_size goes in as an Int rather than text, so a result of 3 products logs 3 under
 * result_size.
 */
fun AppTracker.trackRecommendationsResult(
    recommendationId: String,
    productRecommendationsSize: Int
) =
    trackEvent(
        Event.RECOMMENDATIONS_RESULT,
        mapOf(
            "recommendation_id" to recommendationId,
            "result_size" to productRecommendationsSize
        )
    )

fun AppTracker.trackScreenView() =
    trackEvent(
        Event.RECOMMENDATIONS_SCREEN_VIEW
    )

/**
 * The flag is passed as a Boolean value, not turned into text as in trackChangeFavourite.
 */
fun AppTracker.trackSkuAvailability(isSkuAvailabilityEnabled: Boolean) =
    trackEvent(
        Event.RECOMMENDATIONS_IS_SKU_AVAILABILITY_ENABLED,
        mapOf(
            "is_sku_availability_enabled" to isSkuAvailabilityEnabled
        )
    )
