/*
 * Cart destination: passes the navigation controller to CartScreen and reads no route arguments
 * from the back stack entry.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.cart.CartScreen

@Composable
internal fun cartContent(navController: NavHostController) {
    CartScreen(navController)
}
