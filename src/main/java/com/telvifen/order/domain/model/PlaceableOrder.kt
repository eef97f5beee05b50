/*
 * Order data gathered before placing it; notes, second phone and source default to empty values.
 */
package com.telvifen.order.domain.model

data class PlaceableOrder(
    val receiverName: String,
    val products: List<OrderProductDetails>,
    val notes: String = "",
    val phoneNumber: String,
    val phoneNumber2: String = "",
    val streetName: String,
    val province: String,
    val orderSource: PlaceableOrderSource = PlaceableOrderSource(),
)
