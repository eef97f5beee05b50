/*
 * Registers Kodein provider bindings that build the FCM device token repository on an HTTP-backed
 * token API, and a feature attributes handler; each lookup constructs new objects.
 */
package com.telvifen.merchant.firebase

import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.firebase.api.FCMDeviceTokenApi
import com.telvifen.merchant.firebase.api.HttpClientFCMDeviceTokenApi
import com.telvifen.merchant.firebase.remoteconfig.FeatureAttributesHandler
import com.telvifen.merchant.firebase.remoteconfig.RemoteConfig
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

internal object InternalFirebaseDI {
  val module = DI.Module("Internal Firebase Module") {
    // Resolution chains repository, FCMDeviceTokenApi, HttpClientFCMDeviceTokenApi, then
    // HttpClient, which must be bound in the container this module joins.
    bindProvider {
      FCMDeviceTokenRepository(fcmDeviceTokenApi = instance<FCMDeviceTokenApi>())
    }

    bindProvider {
      HttpClientFCMDeviceTokenApi(instance<HttpClient>())
    }

    // The public API wraps the HTTP client based implementation.
    bindProvider {
      FCMDeviceTokenApi(instance<HttpClientFCMDeviceTokenApi>())
    }

    // RemoteConfig and CountryPreferenceManager likewise must resolve from that container.
    bindProvider {
      FeatureAttributesHandler(
        remoteConfig = instance<RemoteConfig>(),
        countryPreferenceManager = instance<CountryPreferenceManager>()
      )
    }
  }
}
