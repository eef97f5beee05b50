/*
 * Describes one cart item as decoded from or encoded to JSON with kotlinx.serialization, pairing
 * product data with per-item prices, profits, VAT and discounts. Several JSON keys map to clearer
 * property names through SerialName, so decoding needs keys such as prodId and qty.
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
 * Under default Json settings, fields without a default, even nullable sale and
 * secondProductDiscount, must appear in the input, while absent attributes decode as an empty
 * list.
 */
@Serializable
internal data class ApiCartItemV2(
    val appliedDiscount: ApiAppliedDiscount,
    val sale: ApiSale?,
    @SerialName("discountedAsSecondInPlacement")
    val secondProductDiscount: ApiSecondProductDiscount?,
    val attributes: List<ApiVariantAttribute> = emptyList(),
    val desiredPrice: Double,
    val name: String,
    val id: String,
    val picture: String,
    @SerialName("prodId")
    val productId: String,
    @SerialName("qty")
    val quantity: Int,
    val originalPricePerItem: Double,
    val originalProfitPerItem: Double,
    val finalPricePerItem: Double,
    val finalProfitPerItem: Double,
    val vatPerItem: Double,
    val netProfitPerItem: Double,
    @SerialName("discountForAdditionalQuantity")
    val quantityDiscount: ApiQuantityDiscount? = null,
    val availabilityInfo: ApiAvailabilityInfo? = null,
    val isAvailableToSeller: Boolean? = null

    )
