/*
 * Holds a list of country strings that kotlinx.serialization can encode and decode.
 */
package com.telvifen.merchant.quantitydiscount.data.model

import kotlinx.serialization.Serializable

@Serializable
data class QuantityDiscountAvailability(
    val countries: List<String>
)
