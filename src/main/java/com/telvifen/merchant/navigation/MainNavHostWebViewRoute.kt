/*
 * Reads the url argument and opens WebViewScreen on it with the controller.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.webview.WebViewScreen

@Composable
internal fun webContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val arguments = backStackEntry.requiredArguments()
    WebViewScreen(
        url = arguments.getString("url", "https://www.shop.example")!!,
        navController = navController,
    )
}
