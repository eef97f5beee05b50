package com.telvifen.merchant.feature.orders.navigation

/**
 * One constant for the orders graph identifier, so every reference uses the same string.
 */
object OrdersGraph {
    const val name = "ordersGraph"
}
