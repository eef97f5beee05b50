/*
 * Sealed base type for web view side effects, with no subclasses declared.
 */
package com.telvifen.merchant.feature.webview

sealed class WebViewSideEffect {}
