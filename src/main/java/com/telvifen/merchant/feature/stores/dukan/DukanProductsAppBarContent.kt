/*
 * Shows the shared app bar titled with the products string resource, using the injected navigation
 * controller.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R

class DukanProductsAppBarContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        // The remembered scroll state is local, so the bar follows no list in the body.
        ComposeAppBar(
            appBarTitle = R.string.stores_dukan_products,
            navController = navController,
            scrollableState = rememberLazyListState()
        )
    }
}
