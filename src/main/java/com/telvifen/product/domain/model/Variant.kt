/*
 * Bundles one product variant's prices, availability, descriptive text, media and flags into an
 * immutable value, with the image to show first derived from the images list.
 */
package com.telvifen.product.domain.model

import com.telvifen.country.model.Currency
import com.telvifen.merchant.utils.Price

data class Variant(
    val baseVariant: BaseVariant,
    val isExpired: Boolean,
    val isFavourited: Boolean,
    val productAvailability: ProductAvailability,
    val price: Price,
    val purchasePrice: Price,
    val name: String,
    val description: String,
    val specifications: String?,
    val instructions: String?,
    val embeddedVideos: List<String>,
    val category: String,
    val profit: Price,
    val images: List<Image>,
    val videos: List<String>,
    val currency: Currency,
    val hasOtherVariants: Boolean = false,
    val discount: Discount? = null,
    val analytics: Analytics? = null,
    val keywords: List<String>,
    val availabilityInfo: AvailabilityInfo
) {
    /**
     * Uses the first image's original; with no images it returns an empty string instead of null.
     */
    val mainImage: String
        get() = images.firstOrNull()?.original ?: ""
}
