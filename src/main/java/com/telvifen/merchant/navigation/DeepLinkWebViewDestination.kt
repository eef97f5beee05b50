/*
 * Renders a web view for a deep-link destination, using the data URI of the Intent that launched
 * it as the page URL.
 */
package com.telvifen.merchant.navigation

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.webview.WebViewScreen

@Composable
internal fun infoContent(
    navController: NavHostController,
    launchFcmEvent: String?,
    backStackEntry: NavBackStackEntry,
) {
    val deepLinkIntent = backStackEntry.arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent
    // Reaching this destination without a deep-link Intent, or with one that has no data URI,
    // throws instead of showing a blank page.
    val deepLinkUrl = deepLinkIntent?.dataString ?: throw IllegalArgumentException("Missing deeplink url")
    WebViewScreen(
        url = deepLinkUrl,
        navController = navController,
    )
}
