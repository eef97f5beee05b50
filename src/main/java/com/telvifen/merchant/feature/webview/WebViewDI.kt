/*
 * Registers WebViewPresenter with Kodein as a provider, so every lookup builds a new presenter
 * around the bound WebUserModelProvider.
 */
package com.telvifen.merchant.feature.webview

import com.telvifen.merchant.data.webview.WebUserModelProvider
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object WebViewDI {

    val module = DI.Module("WebView feature Module") {
        bindProvider {
            WebViewPresenter(instance<WebUserModelProvider>())
        }
    }
}
