/*
 * Builds the Freshchat client and the handlers around it inside a Kodein module. freshchatBuilder
 * applies the webview listener and the SDK settings, then initialises the SDK. The module shares
 * one FreshchatHandler under its own type and under HelpdeskChat. It also adds the messaging
 * handler to the Firebase token and message handler sets.
 */
package com.telvifen.merchant.freshchat.di

import android.app.Application
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatWebViewListener
import com.telvifen.merchant.firebase.messaging.FirebaseMessageHandler
import com.telvifen.merchant.firebase.messaging.FirebaseTokenHandler
import com.telvifen.merchant.freshchat.FreshchatHandler
import com.telvifen.merchant.freshchat.FreshchatLocaleChangedListener
import com.telvifen.merchant.freshchat.FreshchatMessagingHandler
import com.telvifen.merchant.helpdesk.HelpdeskChat
import com.telvifen.merchant.helpdesk.HelpdeskInitializer
import com.telvifen.merchant.helpdesk.HelpdeskInitializerImpl
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.inBindSet
import org.kodein.di.instance
import org.kodein.di.provider

internal fun freshchatBuilder(context: Application, webViewListener: FreshchatWebViewListener): Freshchat {
    val freshchat = Freshchat.getInstance(context)
    // The listener is attached before init is called, so it is already set when the SDK is
    // initialised.
    freshchat.webviewListener = webViewListener
    val fConfig = FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY")

    fConfig.domain = "msdk.freshchat.com"
    fConfig.cameraCaptureEnabled = true
    fConfig.isGallerySelectionEnabled = true
    fConfig.isResponseExpectationEnabled = true
    // Every config field is set before init receives the config.
    freshchat.init(fConfig)
    return freshchat
}

internal object InternalFreshchatDI {
    val module = DI.Module("Android Freshchat") {
        bindProvider {
            FreshchatLocaleChangedListener(
                dispatcher = instance(),
                context = instance(),
                localeManager = instance()
            )
        }
        // This is a singleton, so the builder, and with it the init call, runs at most once per
        // container.
        bindSingleton {
            freshchatBuilder(
                context = instance(),
                webViewListener = instance()
            )
        }
        // This is a provider, so each resolution creates a new FreshchatMessagingHandler from
        // three instances in the container.
        bindProvider { FreshchatMessagingHandler(instance(), instance(), instance()) }
        // Both sets add a provider that resolves this binding, so token callbacks and message
        // callbacks may get separate handler objects.
        inBindSet<FirebaseTokenHandler> {
            add { provider { instance<FreshchatMessagingHandler>() } }
        }
        inBindSet<FirebaseMessageHandler> {
            add { provider { instance<FreshchatMessagingHandler>() } }
        }
        // One FreshchatHandler per container, shared by the HelpdeskInitializerImpl and the
        // HelpdeskChat bindings below.
        bindSingleton {
            FreshchatHandler(
                dispatcher = instance(),
                context = instance(),
                localeManager = instance(),
                cache = instance(),
                getUserFlow = instance(),
                freshchat = instance()
            )
        }
        bindProvider<HelpdeskInitializer> {
            HelpdeskInitializerImpl(handler = instance())
        }
        // Resolves to the singleton FreshchatHandler instead of building a new one.
        bindProvider<HelpdeskChat> { instance<FreshchatHandler>() }
    }
}
