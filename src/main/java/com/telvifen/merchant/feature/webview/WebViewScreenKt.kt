/*
 * Shows a web page under a top app bar. The Scaffold pads content below the status bar. The bar
 * title comes from the optional string resource, or is empty when none is given. The back action
 * pops the navigation back stack, and the body hands the url to WebViewComponent.
 */
package com.telvifen.merchant.feature.webview

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.telvifen.merchant.ComposeAppBar

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(@StringRes title: Int? = null, url: String, navController: NavHostController) {
    Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = {
                ComposeAppBar(appBarTitle = title?.let { stringResource(id = it) } ?: "", {
                    navController.popBackStack()
                }, null)
            },
    ) {
        WebViewComponent(url = url)
    }
}
