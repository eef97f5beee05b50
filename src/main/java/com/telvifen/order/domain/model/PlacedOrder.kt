/*
 * Holds one order id; as a data class, instances with equal ids compare equal.
 */
package com.telvifen.order.domain.model

data class PlacedOrder(val orderId: String)
