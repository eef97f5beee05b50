/*
 * Decodes a products response with kotlinx.serialization into a list of Product entries, whose
 * availability and status are enums read from snake_case strings.
 */
package com.telvifen.merchant.dukan.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DukanProductsGetResponse(
    val products: List<Product>,
) {
    /**
     * The JSON "id" key fills mongoId; only originalPrice may be absent (it becomes null), while
     * any other missing field makes decoding fail.
     */
    @Serializable
    data class Product(
        @SerialName("id")
        val mongoId: String,
        val sku: String,
        val availability: Availability,
        val status: Status,
        val name: LocalizedString,
        val description: LocalizedString,
        val sellingPrice: Double,
        val originalPrice: Double? = null,
        val images: List<String>,
    ) {
        /**
         * Only "in_stock" and "out_of_stock" decode; any other string fails.
         */
        @Serializable
        enum class Availability {
            @SerialName("in_stock")
            InStock,

            @SerialName("out_of_stock")
            OutOfStock,
        }

        @Serializable
        enum class Status {
            @SerialName("active")
            Active,

            @SerialName("draft")
            Draft,
        }
    }
}
