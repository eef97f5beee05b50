/*
 * Maps presenter side effects to navigation: a GoToProduct effect navigates to the product route
 * built from its product id, and every other effect is ignored.
 */
package com.telvifen.merchant.feature.orderdetails

import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsSideEffect

// Handles presenter side effects by navigating
internal data class SideEffectHandler(
    private val navController: NavHostController
) : (OrderDetailsSideEffect) -> Unit {
    override fun invoke(effect: OrderDetailsSideEffect) {
        when (effect) {
            is OrderDetailsSideEffect.GoToProduct -> {
                // For example, productId 42 gives the route product/42.
                navController.navigateToScreen("product/${effect.productId}")
            }

            else -> {
            }
        }
    }
}
