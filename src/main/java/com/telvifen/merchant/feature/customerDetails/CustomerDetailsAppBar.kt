/*
 * Composable wrapper that draws the shared app bar, titled with the customer details string
 * resource and given the navigation controller.
 */
package com.telvifen.merchant.feature.customerDetails

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.localization.R

internal class CustomerDetailsAppBar(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        ComposeAppBar(
            R.string.customer_details,
            navController
        )
    }
}
