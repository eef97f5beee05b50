/*
 * Shows a web view for the url route argument read from requiredArguments(); Bundle.getString
 * falls back to the storefront address when url is absent or null.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.webview.WebViewScreen

@Composable
internal fun webContent2(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    WebViewScreen(
        url = backStackEntry.requiredArguments().getString("url", "https://www.storefront.example")!!,
        navController = navController,
    )
}
