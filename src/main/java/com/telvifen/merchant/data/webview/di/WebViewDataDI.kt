/*
 * Registers WebUserModelProvider in a Kodein module as a provider binding, so each retrieval
 * constructs a new instance.
 */
package com.telvifen.merchant.data.webview.di

import com.telvifen.merchant.data.webview.WebUserModelProvider
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object WebViewDataDI {
    val module = DI.Module(name = "WebView Data DI") {
        bindProvider {
            // Kodein resolves each instance() by its constructor parameter type.
            WebUserModelProvider(
                instance(),
                instance(),
                instance()
            )
        }
    }
}
