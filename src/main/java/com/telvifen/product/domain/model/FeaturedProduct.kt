/*
 * Immutable value class for one featured product, with generated equality, hashing and copy.
 */
package com.telvifen.product.domain.model

import com.telvifen.country.model.Currency

/**
 * Price and profit are plain Doubles with no unit attached; the currency is held separately.
 */
data class FeaturedProduct(
        val id:String,
        val businessId:String,
        val name:String,
        val category:String,
        val productAvailability: ProductAvailability,
        val price: Double,
        val profit: Double,
        val productPicture: Image,
        val currency : Currency,
        val isFavourite:Boolean,
        val availabilityInfo: AvailabilityInfo)
