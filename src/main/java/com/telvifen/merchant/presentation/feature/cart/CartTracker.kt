/*
 * Builds the analytics property maps for cart screen events, using CartTracking to create them.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.tracking.properties.CartTracking

class CartTracker {

    fun cartTabView(productsCount: Int): MutableMap<String, Any> {
        return CartTracking.cartTabProperties(productsCount)
    }

    fun cartTabClickContinue(
        productsCount: Int,
        totalOrderPrice: Double,
        totalOrderProfit: Double,
    ): Map<String, Any> {
        // The continue event starts from the same map as the tab view, built from productsCount,
        // and then adds the order price and profit.
        return CartTracking.cartTabClickContinueOrderProperties(
            cartTabView(productsCount),
            totalOrderPrice,
            totalOrderProfit,
        )
    }
}
