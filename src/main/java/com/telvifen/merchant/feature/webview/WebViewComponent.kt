/*
 * Shows a web page in a WebView only after the presenter has loaded a non-blank user model, then
 * writes that model into the page's local storage whenever a same-origin page starts loading. The
 * composable gets WebViewPresenter from Kodein, hands it this composition's coroutine scope, sends
 * Init through LaunchOnce and collects its state. The WebView is remembered, destroyed on dispose,
 * and loads the url again when it changes.
 */
package com.telvifen.merchant.feature.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.telvifen.base.compose.LaunchOnce
import org.json.JSONObject
import org.kodein.di.compose.localDI
import org.kodein.di.instance

@Composable
fun WebViewComponent(url: String) {
    val di = localDI()
    val presenter: WebViewPresenter by di.instance()
    // bindProvider returns a new presenter per lookup, so remembering the first one keeps its
    // state across recompositions.
    val viewModel = remember { presenter }
    val scope = rememberCoroutineScope()
    // Must be set before Init, because the presenter launches its work on this scope.
    viewModel.scope = scope
    val state: State<WebViewViewState> = viewModel.state.collectAsState()

    LaunchOnce {
        viewModel.onEvent(WebViewViewEvent.Init)
    }

    val context = LocalContext.current
    // The WebViewClient is built once, so it reads the latest url through this state, not the one
    // captured when it was created.
    val targetUrl = rememberUpdatedState(url)
    val userModel = state.value.userModel
    // Nothing is composed while the model is blank, so no page loads before the model exists.
    if (userModel.isNotBlank()) {
        val webView = remember {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.allowContentAccess = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                this.webChromeClient = WebChromeClient()
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)
                        // A redirect to another host, for example, skips the injection.
                        if (!isSameOrigin(url, targetUrl.value)) return
                        // Hands the user model to the web page through its local storage
                        val jsEnable =
                            "window.localStorage.setItem('Telvifen-LocalStore.key.user'," +
                                JSONObject.quote(userModel) + ");"
                        view?.evaluateJavascript(jsEnable, null)
                    }
                }
            }
        }
        DisposableEffect(webView) {
            onDispose { webView.destroy() }
        }
        // update is remembered per url, so loadUrl runs again only when url changes.
        AndroidView(
            factory = { webView },
            modifier = Modifier.fillMaxSize(),
            update = remember(url) { { it.loadUrl(url) } },
        )
    }
}

private fun isSameOrigin(pageUrl: String?, baseUrl: String): Boolean {
    if (pageUrl == null) return false
    val page = Uri.parse(pageUrl)
    val base = Uri.parse(baseUrl)
    return page.scheme != null &&
        page.scheme.equals(base.scheme, ignoreCase = true) &&
        page.host != null &&
        page.host.equals(base.host, ignoreCase = true) &&
        page.port == base.port
}
