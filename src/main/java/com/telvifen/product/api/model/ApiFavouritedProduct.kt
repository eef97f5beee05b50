/*
 * Models a favourited product as read from serialized data, mapping the payload's keys onto Kotlin
 * properties through kotlinx.serialization.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any property without a default is absent, while the nullable ones become null;
 * the key "productName" fills name, but "name" fills localizedName.
 */
@Serializable
data class ApiFavouritedProduct(
    @SerialName("_id") val id: String,
    @SerialName("prodID") val businessId: String,
    @SerialName("productName") val name: String,
    @SerialName("name") val localizedName: ApiLocalized? = null,
    @SerialName("Category") val category: String,
    val productAvailability: ApiProductAvailability,
    @SerialName("productPrice") val price: Double,
    val customPrice: Double,
    @SerialName("productProfit") val profit: Double,
    val productPicture: String,
    @SerialName("sale") val sale: ApiSale? = null,
    @SerialName("discountedAsSecondInPlacement")
    val secondProductDiscount: ApiSecondProductDiscount? = null,
    val availabilityInfo: ApiAvailabilityInfo? = null,
    val isAvailableToSeller: Boolean? = null,
)
