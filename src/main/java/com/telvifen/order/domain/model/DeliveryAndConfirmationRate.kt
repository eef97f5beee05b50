/*
 * Holds confirmation and delivery rates as text, both empty unless given, with a handwritten
 * toString.
 */
package com.telvifen.order.domain.model

data class DeliveryAndConfirmationRate(
    val confirmationRate: String = "",
    val deliveryRate: String = ""
) {
    override fun toString(): String {
        return "DeliveryAndConfirmationRate(confirmationRate=$confirmationRate, deliveryRate=$deliveryRate)"
    }
}
