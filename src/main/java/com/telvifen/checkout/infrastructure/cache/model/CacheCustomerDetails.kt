/*
 * Serializable customer delivery details, nesting a province with its shipping fee; the second
 * phone and notes default to empty.
 */
package com.telvifen.checkout.infrastructure.cache.model

import kotlinx.serialization.Serializable

@Serializable
data class CacheCustomerDetails(
    val fullName: String,
    val phoneNumber: String,
    val phoneNumber2: String = "",
    val province: Province,
    val address: String,
    val notes: String = ""
) {
    /**
     * Pairs a location name with the shipping fee charged for it.
     */
    @Serializable
    data class Province(
        val location: String,
        val shippingFee: Double
    )
}
