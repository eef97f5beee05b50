/*
 * Shows the product review screen for the productId and productName route arguments.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.productreview.ProductReviewScreen

@Composable
internal fun reviewProductContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // A missing arguments bundle or argument becomes an empty string, so the screen still opens
    // and receives the empty id unchanged.
    val productId = backStackEntry.arguments?.getString("productId") ?: ""
    val productName = backStackEntry.arguments?.getString("productName") ?: ""

    ProductReviewScreen(
        navController = navController,
        productId = productId,
        productName = productName,
    )
}
