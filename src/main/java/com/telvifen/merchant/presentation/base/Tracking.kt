/*
 * Extensions on AppTracker that report stock availability requests, successes and failures. Each
 * one sends its event with the variant id under the product_id key.
 */
package com.telvifen.merchant.presentation.base

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

/**
 * Tracking stock availability events
 */
fun AppTracker.trackStockAvailabilityReceived(variantId: String) =
    track(Event.VIEW_STOCK_SUCCESS, variantId)

/**
 * Builds the same product_id map inline rather than going through the private track helper.
 */
fun AppTracker.trackStockAvailabilityFailed(variantId: String) =
    trackEvent(Event.VIEW_STOCK_ERROR, mapOf("product_id" to variantId))

/**
 * track stock availability event after sending request
 */
fun AppTracker.trackStockAvailabilityRequested(variantId: String) =
    track(Event.VIEW_STOCK_BTN_PRODUCT_DETAILS_CLICKED, variantId)

private fun AppTracker.track(event: Event, productId: String) =
    trackEvent(event, mapOf("product_id" to productId))
