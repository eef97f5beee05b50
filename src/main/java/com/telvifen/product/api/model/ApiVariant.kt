/*
 * Holds one product variant as decoded by kotlinx.serialization, with @SerialName mapping JSON
 * keys such as "_id" and "productPrice" onto Kotlin property names. Properties with defaults may
 * be absent from the input, while required ones such as price or the six extra images must be
 * present for decoding to succeed.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The media getter has no backing field, so it is not serialized and rebuilds its list on each
 * access. The order is productPicture, extraImage1 to extraImage6, then additionalMedia, so two
 * additional URLs yield nine entries, and null yields seven. Entries are not filtered, and
 * embeddedVideos are left out.
 */
@Serializable
data class ApiVariant(
    @SerialName("_id")
    val id: String,
    @SerialName("prodID")
    val prodId: String = "",
    @SerialName("productName")
    val name: String,
    @SerialName("name")
    val localizedName: ApiLocalized? = null,
    @SerialName("description")
    val localizedDescription: ApiLocalized? = null,
    @SerialName("Category")
    val category: String,
    @SerialName("productDescription")
    val description: String,
    val specifications: String? = null,
    @SerialName("howToUse")
    val instructions: String? = null,
    val productAvailability: ApiProductAvailability,
    val isExpired: Boolean,
    @SerialName("productPrice")
    val price: Double,
    @SerialName("prodPurchasePrice")
    val purchasePrice: Double,
    @SerialName("productProfit")
    val profit: Double,
    val productPicture: String,
    val country: String? = null,
    val extraImage1: String,
    val extraImage2: String,
    val extraImage3: String,
    val extraImage4: String,
    val extraImage5: String,
    val extraImage6: String,
    val additionalMedia: List<String>? = null,
    val embeddedVideos: List<String>? = null,
    val attributes: List<ApiVariantAttribute> = emptyList(),
    val sale: ApiSale? = null,
    val analytics: ApiProductAnalytics? = null,
    val keywords: List<String>? = null,
    val availabilityInfo: ApiAvailabilityInfo? = null,
    val isAvailableToSeller: Boolean? = null
) {
    /**
     * All media entries combined (main + extra + additional).
     */
    val media: List<String>
        get() = listOf(productPicture, extraImage1, extraImage2, extraImage3, extraImage4, extraImage5, extraImage6) +
            (additionalMedia ?: emptyList())

}
