// Stand-in for Freshchat's web-view listener (com.freshchat.consumer.sdk.FreshchatWebViewListener),
// which the app implements.
package com.freshchat.consumer.sdk

import android.content.Context
import java.lang.ref.WeakReference

interface FreshchatWebViewListener {
    fun onLocaleChangedByWebView(contextReference: WeakReference<Context>)
}
