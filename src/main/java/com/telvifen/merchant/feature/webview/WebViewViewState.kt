/*
 * Immutable web view state; Initial is the default, with an empty userModel.
 */
package com.telvifen.merchant.feature.webview

data class WebViewViewState(val userModel: String = "") {
    companion object {
        val Initial: WebViewViewState = WebViewViewState()
    }
}
