/*
 * Composable app bar for the order details screen that shows a fixed localized title and hands the
 * navigation controller on to the shared app bar composable.
 */
package com.telvifen.merchant.feature.orderdetails

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.localization.R

// App bar composable for order details
internal data class OrderDetailsAppBar(
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ComposeAppBar(
            appBarTitle = R.string.order_details,
            navController = navController
        )
    }
}
