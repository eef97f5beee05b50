/*
 * Builds the order details screen from the Long userId and orderId arguments of the back-stack
 * entry.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.orderdetails.OrderDetailsScreen

@Composable
internal fun orderDetailsContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val userId = backStackEntry.arguments?.getLong("userId")
    val orderId = backStackEntry.arguments?.getLong("orderId")
    // Joins the ids as userId/orderId, so 12 and 345 give "12/345"; getLong reads a missing key as
    // 0, so only a missing arguments bundle yields null.
    val shipfastId = if (userId != null && orderId != null) "$userId/$orderId" else null
    OrderDetailsScreen(
        orderBusinessId = shipfastId,
        navController = navController
    )
}
