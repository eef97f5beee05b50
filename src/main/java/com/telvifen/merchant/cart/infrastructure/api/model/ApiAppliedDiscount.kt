/*
 * Holds one cart discount decoded with kotlinx.serialization; the JSON key "applied" fills
 * isApplied, and a missing type becomes None.
 */
package com.telvifen.merchant.cart.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiAppliedDiscount(
    @SerialName("applied")
    val isApplied: Boolean,
    val type: DiscountType = DiscountType.None,
    val price: Double?,
    val profit: Double?,
) {
    /**
     * Values are matched by their exact constant names.
     */
    @Serializable
    enum class DiscountType {
        Sale,
        SecondInPlacement,
        AdditionalQuantity,
        None
    }
}
