/*
 * Models one featured product decoded with kotlinx.serialization, mapping JSON keys such as _id,
 * prodID and Category onto clearer Kotlin property names.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties defaulting to null may be absent from the JSON, but every other property is required,
 * so decoding throws when one is missing.
 */
@Serializable
data class ApiFeaturedProduct(
    @SerialName("_id")
    val id: String,
    @SerialName("prodID")
    val businessId: String,
    @SerialName("productName")
    val name: String,
    @SerialName("name")
    val localizedName: ApiLocalized? = null,
    @SerialName("Category")
    val category: String,
    val productAvailability: ApiProductAvailability,
    @SerialName("productPrice")
    val price: Double,
    @SerialName("productProfit")
    val profit: Double,
    val productPicture: String,
    val availabilityInfo: ApiAvailabilityInfo? = null,
    val isAvailableToSeller: Boolean? = null,
)
