/*
 * Responds to the Freshchat web view changing the locale by reapplying the app's stored locale to
 * the injected context, in a coroutine on the given dispatcher.
 */
package com.telvifen.merchant.freshchat

import android.content.Context
import com.freshchat.consumer.sdk.FreshchatWebViewListener
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.localepreference.applyLocale
import com.telvifen.merchant.localepreference.domain.LocaleManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FreshchatLocaleChangedListener(
    dispatcher: DataDispatcher,
    private val context: Context,
    private val localeManager: LocaleManager,
) : FreshchatWebViewListener {

    private val scope = CoroutineScope(dispatcher)

    override fun onLocaleChangedByWebView(contextReference: WeakReference<Context>) {
        scope.launch {
            // The locale is built from LocaleManager's value at the moment the coroutine runs, not
            // from anything the web view passed.
            val locale = java.util.Locale(localeManager.locale.value.value)
            context.applyLocale(locale)
        }
    }
}
