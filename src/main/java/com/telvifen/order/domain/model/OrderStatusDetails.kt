/*
 * Pairs an order count with a percentage value for one status.
 */
package com.telvifen.order.domain.model

data class OrderStatusDetails(val count: Int, val percentage: Float)
