/*
 * Sealed set of web view events; Init is the only one declared.
 */
package com.telvifen.merchant.feature.webview

sealed class WebViewViewEvent {
    object Init : WebViewViewEvent()
}
