/*
 * Defines the order details side effects; GoToProduct carries the id of the product to open.
 */
package com.telvifen.merchant.presentation.feature.orderdetails

sealed class OrderDetailsSideEffect {
    data class GoToProduct(val productId: String) : OrderDetailsSideEffect()
}
