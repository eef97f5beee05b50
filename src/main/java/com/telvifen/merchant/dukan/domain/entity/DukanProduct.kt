package com.telvifen.merchant.dukan.domain.entity

/**
 * Represents a Dukan product.
 * Uses [LocalizedString] for names and descriptions.
 */
data class DukanProduct(
    val mongoId: String,
    val sku: String,
    val name: LocalizedString,
    val description: LocalizedString,
    val sellingPrice: Double,
    val originalPrice: Double?,
    val availability: Availability,
    val status: Status,
    val images: List<String>,
) {
    /**
     * The product's availability in the Dukan store.
     */
    enum class Availability {
        /**
         * Availability is separate from Status, so a product can be Active yet OutOfStock, or
         * Draft while InStock.
         */
        InStock,
        OutOfStock,
    }

    /**
     * The product's status in the Dukan store.
     */
    enum class Status {
        Active,
        Draft,
    }
}
