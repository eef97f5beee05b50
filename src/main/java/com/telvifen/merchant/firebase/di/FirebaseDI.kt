/*
 * Builds a Kodein module that puts the Firebase SDK, tracking, remote config and push-token and
 * message handling into the app graph, after importing InternalFirebaseDI's bindings. SDK entry
 * points, tracking and config objects are singletons. The token pusher, notifier and initializer
 * are built again on each request. Token and message handlers are gathered into sets, and
 * FeatureManager resolves to the RemoteConfigManager singleton.
 */
package com.telvifen.merchant.firebase.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.firebase.FirebaseTracking
import com.telvifen.merchant.firebase.InternalFirebaseDI
import com.telvifen.merchant.firebase.messaging.FirebaseMessageHandler
import com.telvifen.merchant.firebase.messaging.FirebaseMessagingNotifier
import com.telvifen.merchant.firebase.messaging.FirebaseTokenHandler
import com.telvifen.merchant.firebase.messaging.FirebaseTokenInitializer
import com.telvifen.merchant.firebase.messaging.FirebaseTokenPusher
import com.telvifen.merchant.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvifen.merchant.firebase.remoteconfig.RemoteConfig
import com.telvifen.merchant.firebase.remoteconfig.RemoteConfigManager
import com.telvifen.merchant.tracking.Tracking
import com.telvifen.merchant.tracking.TrackingDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindSet
import org.kodein.di.inSet
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

object FirebaseDI {

    val module = DI.Module("Firebase Module") {
        import(InternalFirebaseDI.module)
        /**
         * Firebase dependencies
         */

        bind<FirebaseCrashlytics>() with singleton {
            FirebaseCrashlytics.getInstance()
        }
        bind<FirebaseMessaging>() with singleton {
            FirebaseMessaging.getInstance()
        }
        bind<FirebaseAnalytics>() with singleton {
            // The Context given to getInstance is resolved from the graph, so some loaded module
            // must bind one.
            FirebaseAnalytics.getInstance(instance())
        }


        /**
         * Implementation of the FirebaseTracking
         */
        bind<Tracking>("FirebaseTracker") with singleton {
            // The "FirebaseTracker" tag keeps this binding apart from other Tracking bindings, and
            // all four arguments are resolved by type.
            FirebaseTracking(
                instance(),
                instance(),
                instance(),
                instance(),
            )
        }


        /**
         * Firebase Remote Config
         */
        bind<RemoteConfig>() with singleton {
            // Tracking is looked up by TrackingDI.FIREBASE_TAG, so a Tracking binding with that
            // tag must exist when this singleton is first built.
            FirebaseRemoteConfig(
                android = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(),
                tracking = instance(TrackingDI.FIREBASE_TAG)
            )
        }

        bind<RemoteConfigManager>() with singleton {
            RemoteConfigManager(instance(), instance())
        }

        /**
         * FirebaseToken Handlers
         */
        bindSet<FirebaseTokenHandler>()

        // This module adds no members to the message handler set, so its contents come only from
        // inSet bindings.
        bindSet<FirebaseMessageHandler>()


        bind<FirebaseTokenPusher>() with provider {
            FirebaseTokenPusher(instance(), instance())
        }
        // Each time the handler set is resolved, this runs the provider above and adds a new
        // FirebaseTokenPusher.
        bind<FirebaseTokenHandler>().inSet() with provider { instance<FirebaseTokenPusher>() }

        bind<FirebaseMessagingNotifier>() with provider {
            FirebaseMessagingNotifier(instance(), instance(), instance(), instance())
        }

        bind<FirebaseTokenInitializer>() with provider {
            FirebaseTokenInitializer(
                instance(),
                instance()
            )
        }


        /**
         * Map FeatureManager to the current RemoteConfigManager instance
         */
        bind<FeatureManager>() with singleton {
            // Returns the RemoteConfigManager singleton itself, so feature checks and config
            // management share one instance.
            instance<RemoteConfigManager>()
        }
    }

}
