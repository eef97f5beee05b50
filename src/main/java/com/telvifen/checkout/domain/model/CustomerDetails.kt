/*
 * Checkout's domain record of a customer's contact and delivery details, including the chosen
 * province and its delivery fee.
 */
package com.telvifen.checkout.domain.model

import com.telvifen.merchant.utils.Price

data class CustomerDetails(
    val fullName: String,
    val phoneNumber: String,
    val phoneNumber2: String = "",
    val province: Province,
    val address: String,
    val notes: String = "",
) {
    data class Province(
        val location: String,
        val deliveryFee: Price,
    )
}
