/*
 * Serializable request body listing products by sku, each paired with a status.
 */
package com.telvifen.merchant.dukan.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsUpdateStatusRequest(
    val products: List<Product>,
) {
    @Serializable
    data class Product(
        val sku: String,
        val status: Status,
    ) {
        @Serializable
        enum class Status {
            /**
             * SerialName makes each status serialize in lowercase, as active or draft, not as the
             * Kotlin constant name.
             */
            @SerialName("active")
            Active,
            @SerialName("draft")
            Draft,
        }
    }
}
