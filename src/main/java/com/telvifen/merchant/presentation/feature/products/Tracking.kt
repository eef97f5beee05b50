/*
 * Extension functions on AppTracker turn product page actions into analytics events, each sending
 * an Event constant and a property map through trackEvent. Seven of the thirteen key the variant
 * as "product_id". Media downloads send "product_sku", and the CPA calculator sends "productId".
 * Only the product tab load builds its properties through ExploreTracking. No state is kept
 * between calls, so the functions can be called in any order.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.presentation.feature.explore.ExploreTracking
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

/**
 * Chains two ExploreTracking builders: the category click map is passed as the base into
 * productInSectionClick. That call adds the variant id, name, a null fourth argument, the raw
 * price and profit values, and the availability enum's name.
 */
private fun productViewProperties(
  displayableVariant: DisplayableVariant,
  category: String,
): Map<String, Any> =
  ExploreTracking.categoryClick(category).let {
    ExploreTracking.productInSectionClick(
      it,
      displayableVariant.id,
      displayableVariant.name,
      null,
      displayableVariant.price.value,
      displayableVariant.profit.value,
      displayableVariant.productAvailability.name,
    )
  }

fun AppTracker.trackViewSkuPerformanceRequested(variantId: String) =
  trackEvent(
    Event.VIEW_SKU_PERFORMANCE_PRODUCT_DETAILS_CLICKED,
    mapOf(
      "product_id" to variantId,
    ),
  )

fun AppTracker.trackViewSkuPerformanceSuccess(variantId: String) =
  trackEvent(
    Event.VIEW_SKU_PERFORMANCE_SUCCESS,
    mapOf(
      "product_id" to variantId,
      "is_empty" to false,
    ),
  )

/**
 * Shares VIEW_SKU_PERFORMANCE_SUCCESS with the function above, so only the is_empty flag tells an
 * empty result from a filled one.
 */
fun AppTracker.trackViewSkuPerformanceEmpty(variantId: String) =
  trackEvent(
    Event.VIEW_SKU_PERFORMANCE_SUCCESS,
    mapOf(
      "product_id" to variantId,
      "is_empty" to true,
    ),
  )

fun AppTracker.trackShowAllKeywords(variantId: String) =
  trackEvent(
    Event.PRODUCT_DETAILS_SHOW_MORE_KEYWORDS_CLICKED,
    mapOf(
      "product_id" to variantId,
    ),
  )

fun AppTracker.trackImageZoomClicked(
  variantId: String,
  mediaUrl: String,
) =
  trackEvent(
    Event.PRODUCT_IMAGE_ZOOM_CLICKED,
    mapOf(
      "product_id" to variantId,
      "media_url" to mediaUrl,
    ),
  )

fun AppTracker.trackVideoPlayed(
  variantId: String,
  mediaUrl: String,
) =
  trackEvent(
    Event.PRODUCT_VIDEO_PLAYED,
    mapOf(
      "product_id" to variantId,
      "media_url" to mediaUrl,
    ),
  )

fun AppTracker.trackProductViewEvent(displayableVariant: DisplayableVariant) =
  trackEvent(
    Event.PRODUCT_TAB_LOAD,
    displayableVariant.category.let { productViewProperties(displayableVariant, it) },
  )

fun AppTracker.trackDownloadMediaPermissions(variantId: String) =
  trackEvent(
    Event.PRODUCT_TAB_CLICK_DOWNLOAD_ALL_MEDIA_PERMISSION,
    mapOf(
      "product_id" to variantId,
    ),
  )

fun AppTracker.trackImagesDownload(sku: String) =
  trackEvent(
    Event.PRODUCT_PAGE_CLICK_DOWNLOAD_ALL_IMAGES,
    mapOf(
      "product_sku" to sku,
    ),
  )

fun AppTracker.trackVideosDownload(sku: String) =
  trackEvent(
    Event.PRODUCT_PAGE_CLICK_DOWNLOAD_ALL_VIDEOS,
    mapOf(
      "product_sku" to sku,
    ),
  )

/**
 * The sku parameter is sent under the camelCase "productId" key, here and in both CPA result
 * events.
 */
fun AppTracker.trackWatchCpaTutorial(sku: String) =
  trackEvent(
    Event.CALCULATE_CPA_VIDEO_BUTTON_CLICKED,
    mapOf(
      "productId" to sku,
    ),
  )

/**
 * Price and delivery rate are sent as the given strings, without parsing, so the error event can
 * carry unparseable input.
 */
fun AppTracker.trackCalculateCpaError(
  sku: String,
  price: String,
  deliveryRate: String,
) =
  trackEvent(
    Event.CALCULATE_CPA_CLICKED_ERROR,
    mapOf(
      "productId" to sku,
      "price" to price,
      "deliveryRate" to deliveryRate,
    ),
  )

fun AppTracker.trackCalculateCpaSuccess(
  sku: String,
  price: String,
  profit: String,
  deliveryRate: String,
  cpa: String,
) =
  trackEvent(
    Event.CALCULATE_CPA_CLICKED_SUCCESS,
    mapOf(
      "productId" to sku,
      "price" to price,
      "profit" to profit,
      "deliveryRate" to deliveryRate,
      "cpa" to cpa,
    ),
  )
