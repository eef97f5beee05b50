/*
 * Serializable order line item; its SKU is read and written under the JSON key productId, not
 * productSku.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiOrderableProduct(
    @SerialName("productId")
    val productSku: String,
    val quantity: Int,
    val desiredPrice: Double,
)
