/*
 * Holds one cart line as decoded by kotlinx.serialization: total and per-item prices and profits,
 * quantity, product identity and picture, and any applied, second-product, flash-sale or quantity
 * discounts. Some JSON keys map to clearer property names through SerialName.
 */
package com.telvifen.merchant.cart.infrastructure.api.model

import com.telvifen.product.api.model.ApiAvailabilityInfo
import com.telvifen.product.api.model.ApiQuantityDiscount
import com.telvifen.product.api.model.ApiSale
import com.telvifen.product.api.model.ApiSecondProductDiscount
import com.telvifen.product.api.model.ApiVariantAttribute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, the nullable fields with no default (secondProductDiscount,
 * flashSale, vatPerItem) must still appear in the JSON, possibly as null. Only the defaulted
 * fields may be omitted.
 */
@Serializable
internal data class ApiCartItem(
    val finalProfit: Double,
    val originalProfit: Double,
    val finalPrice: Double,
    val originalPrice: Double,
    val desiredPrice: Double,
    val originalPricePerItem: Double,
    val originalProfitPerItem: Double,
    val name: String,
    val id: String,
    val picture: String,
    @SerialName("prodId") val productId: String,
    @SerialName("qty") val quantity: Int,
    val attributes: List<ApiVariantAttribute> = emptyList(),
    val appliedDiscount: ApiAppliedDiscount,
    @SerialName("discountedAsSecondInPlacement") val secondProductDiscount: ApiSecondProductDiscount?,
    @SerialName("sale") val flashSale: ApiSale?,
    val vatPerItem: Double?,
    @SerialName("discountForAdditionalQuantity") val quantityDiscount : ApiQuantityDiscount? = null,
    val availabilityInfo: ApiAvailabilityInfo? = null,
    val isAvailableToSeller: Boolean? = null
)
