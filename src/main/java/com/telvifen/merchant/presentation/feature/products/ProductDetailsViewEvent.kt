/*
 * Models each user action on the product details screen as one value of a sealed hierarchy, so the
 * code that handles these events can branch with an exhaustive `when`. Actions that need data
 * carry it as data-class fields, such as the tapped media, the chosen attribute or typed text;
 * actions with no data are singleton objects.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.presentation.model.DisplayableMedia
import com.telvifen.product.domain.model.Attribute

sealed class ProductDetailsViewEvent {
    /**
     * The product id is nullable, so whatever handles Init has to cope with a missing id.
     */
    data class Init(val productId: String?) : ProductDetailsViewEvent()
    data class ZoomClick(val image: DisplayableMedia.Image) : ProductDetailsViewEvent()
    data class PlayVideoClick(val video: DisplayableMedia.Video) : ProductDetailsViewEvent()
    object IncreaseQuantityClick : ProductDetailsViewEvent()
    object DecreaseQuantityClick : ProductDetailsViewEvent()
    data class CategoryClick(val category: String) : ProductDetailsViewEvent()
    object CalculateCpaClick : ProductDetailsViewEvent()
    object CalculateNewCpaClick : ProductDetailsViewEvent()
    object WatchCpaTutorial : ProductDetailsViewEvent()
    object AddToStoreClick : ProductDetailsViewEvent()
    object GoToProductCategoryClick : ProductDetailsViewEvent()
    object SkuPerformanceClick : ProductDetailsViewEvent()
    object CustomerFeedbackClick : ProductDetailsViewEvent()
    object ReviewClick : ProductDetailsViewEvent()
    object AddToCartClick : ProductDetailsViewEvent()
    data class VariantClick(val selectedAttribute: Attribute) : ProductDetailsViewEvent()
    object ShowAllKeywords : ProductDetailsViewEvent()
    data class OrderNowClick(val quantity: Int) : ProductDetailsViewEvent()
    /**
     * The selling price is passed as raw String text, not parsed, so converting it and handling
     * blank or non-numeric input falls to the receiver.
     */
    data class SellingPriceChange(val sellingPrice: String) : ProductDetailsViewEvent()
    /**
     * Carries the slider's Float position, not a rate.
     */
    data class DeliveryRateChange(val sliderPosition: Float) : ProductDetailsViewEvent()
    data class FavouriteClick(val isFavourited: Boolean) : ProductDetailsViewEvent()
    object LockingInfoClick : ProductDetailsViewEvent()
    object DownloadAllMediaClick : ProductDetailsViewEvent()
    object ShareClick : ProductDetailsViewEvent()
    object DownloadMediaPermissionsClick : ProductDetailsViewEvent()
    object BackButtonClick : ProductDetailsViewEvent()
}
