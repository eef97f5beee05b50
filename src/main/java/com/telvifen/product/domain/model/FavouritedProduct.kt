/*
 * Immutable product record bundling base and custom prices, profit, currency, picture,
 * availability details and an optional discount that may be null.
 */
package com.telvifen.product.domain.model

import com.telvifen.country.model.Currency

data class FavouritedProduct(
    val id: String,
    val businessId: String,
    val name: String,
    val category: String,
    val productAvailability: ProductAvailability,
    val price: Double,
    val customPrice: Double,
    val profit: Double,
    val productPicture: Image,
    val currency: Currency,
    val discount: Discount?,
    val availabilityInfo: AvailabilityInfo
)
