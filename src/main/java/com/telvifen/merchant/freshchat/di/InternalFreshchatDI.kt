package com.telvifen.merchant.freshchat.di

import android.app.Application
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatWebViewListener

internal fun freshchatBuilder(context: Application, webViewListener: FreshchatWebViewListener): Freshchat {
    val freshchat = Freshchat.getInstance(context)
    // The listener is attached before init, so it is already in place when init runs.
    freshchat.webviewListener = webViewListener
    val fConfig = FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY")

    fConfig.domain = "msdk.freshchat.com"
    fConfig.cameraCaptureEnabled = true
    fConfig.isGallerySelectionEnabled = true
    fConfig.isResponseExpectationEnabled = true
    // Init runs last, after every config field has been set.
    freshchat.init(fConfig)
    return freshchat
}
