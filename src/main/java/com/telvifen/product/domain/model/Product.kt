/*
 * Holds one product's catalogue data as an immutable value, with prices, availability, media and
 * optional discount and analytics details, and derives its main image from the image list.
 */
package com.telvifen.product.domain.model

import com.telvifen.country.model.Currency
import com.telvifen.merchant.utils.Price

/**
 * Only variantGroupId, discount, pricingRange, analytics and quantityDiscount default to null;
 * callers must pass every other parameter.
 */
data class Product(
    val id: String,
    val businessId: String,
    val isExpired: Boolean,
    val isFavourited: Boolean,
    val productAvailability: ProductAvailability,
    val price: Price,
    val purchasePrice: Price,
    val name: String,
    val description: String,
    val specifications: String?,
    val instructions: String?,
    val variantGroupId: String? = null,
    val embeddedVideos: List<String>,
    val category: String,
    val profit: Price,
    val images: List<Image>,
    val videos: List<String>,
    val currency: Currency,
    val discount: Discount? = null,
    val pricingRange: PricingRange? = null,
    val analytics: Analytics? = null,
    val quantityDiscount: Price? = null,
    val keywords: List<String>,
    val availabilityInfo: AvailabilityInfo
) {
    /**
     * Recomputed on each read from the first image's original; no images or a null original gives
     * an empty string, never null.
     */
    val mainImage: String get() = images.firstOrNull()?.original.orEmpty()
}
