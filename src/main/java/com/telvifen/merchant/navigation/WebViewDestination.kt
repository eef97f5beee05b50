/*
 * Shows the web view screen with the inquiry title resource and a fixed hosted form address,
 * needing only the navigation controller and no back stack arguments.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.webview.WebViewScreen

@Composable
internal fun contactUsContent(navController: NavHostController) {
    WebViewScreen(
        title = R.string.send_your_inquiry,
        url = "https://docs.google.com/forms/d/e/example-inquiry-form/viewform",
        navController = navController
    )
}
