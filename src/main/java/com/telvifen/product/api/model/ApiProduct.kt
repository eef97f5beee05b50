package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without a default must be present in the JSON or decoding fails; defaulted ones may be
 * absent. Wire keys cross over: "productName" fills name and "name" fills localizedName, while
 * "productDescription" fills description and "description" fills localizedDescription.
 */
@Serializable
data class ApiProduct(
    // _id
    @SerialName("_id")
    val id: String, // string

    // prodID
    @SerialName("prodID")
    val businessId: String, // string

    // productName
    @SerialName("productName")
    val name: String, // string

    // name
    @SerialName("name")
    val localizedName: ApiLocalized? = null,

    // description
    @SerialName("description")
    val localizedDescription: ApiLocalized? = null,

    // Category
    @SerialName("Category")
    val category: String, // string

    // productDescription
    @SerialName("productDescription")
    val description: String,// string

    // specifications
    val specifications: String? = null, // string

    // howToUse
    @SerialName("howToUse")
    val instructions: String? = null, // string

    // productAvailability
    val productAvailability: ApiProductAvailability,

    // isExpired
    val isExpired: Boolean, // boolean

    // productPrice
    @SerialName("productPrice")
    val price: Double, //  float

    // prodPurchasePrice
    @SerialName("prodPurchasePrice")
    val purchasePrice: Double, // float

    // productProfit
    @SerialName("productProfit")
    val profit: Double,// float

    // productPicture
    val productPicture: String, // string

    // country
    val country: String? = null, // string

    // extraImage1
    val extraImage1: String, //  string

    // extraImage2
    val extraImage2: String, //  string

    // extraImage3
    val extraImage3: String, //  string

    // extraImage4
    val extraImage4: String, //  string

    // extraImage5
    val extraImage5: String, //  string

    // extraImage6
    val extraImage6: String, //  string

    // additionalMedia
    val additionalMedia: List<String>? = null, //  string[]

    // embeddedVideos
    val embeddedVideos: List<String>? = null, // string[]

    // sale
    val sale: ApiSale? = null, // object

    // discountedAsSecondInPlacement
    @SerialName("discountedAsSecondInPlacement")
    val secondProductDiscount: ApiSecondProductDiscount? = null, // object

    // pricingRange
    val pricingRange: ApiPricingRange? = null, // object

    // analytics
    val analytics: ApiProductAnalytics? = null, // object

    // discountForAdditionalQuantity
    @SerialName("discountForAdditionalQuantity")
    val quantityDiscount: ApiQuantityDiscount? = null, // object

    val keywords: List<String>? = null,

    // availabilityInfo
    val availabilityInfo: ApiAvailabilityInfo? = null, // object

    // isAvailableToSeller
    val isAvailableToSeller: Boolean? = null, // boolean
) {
    // Nothing is filtered or deduplicated, so the result always has at least seven entries. For
    // example, two additionalMedia items give nine.
    fun getMedia(): List<String> {
        // The order is the main picture first, then extra images one to six, then additionalMedia;
        // a null additionalMedia adds nothing.
        return listOf(
            productPicture,
            extraImage1,
            extraImage2,
            extraImage3,
            extraImage4,
            extraImage5,
            extraImage6,
        ) + (additionalMedia ?: emptyList())
    }
}
