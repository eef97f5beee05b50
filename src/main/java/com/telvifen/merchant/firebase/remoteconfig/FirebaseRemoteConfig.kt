/*
 * Adapts the Firebase remote config client to RemoteConfig and wraps each raw value in
 * FirebaseRemoteConfigValue. initialize must complete before reads return fetched data. It first
 * applies the fetch settings, then the defaults, then fetches and activates, and last reports
 * boolean flags as tracking user properties.
 */
package com.telvifen.merchant.firebase.remoteconfig

import com.google.firebase.remoteconfig.remoteConfigSettings
import com.telvifen.merchant.tracking.Tracking
import kotlinx.coroutines.tasks.await

class FirebaseRemoteConfig(
    val android: com.google.firebase.remoteconfig.FirebaseRemoteConfig,
    val tracking: Tracking
) : RemoteConfig {

    override fun getAll(): Map<String, RemoteConfigValue> {
        return android.all.mapValues {
            FirebaseRemoteConfigValue(it.value)
        }
    }

    override fun getValue(key: String): RemoteConfigValue {
        return FirebaseRemoteConfigValue(android.getValue(key))
    }

    override suspend fun initialize(defaults: Array<Pair<String, Any>>) {
        // The defaults are a 60 second timeout and a minimum fetch interval of 18,000 seconds
        // (five hours).
        FirebaseRemoteConfigSettings().let {
            android.setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = it.minimumFetchIntervalInSeconds
                fetchTimeoutInSeconds = it.fetchTimeoutInSeconds
            }).await()
        }

        // With duplicate keys in defaults, toMap keeps the last pair.
        android.setDefaultsAsync(defaults.toMap()).await()
        // If this fetch fails, await rethrows the error, so no user properties are set.
        android.fetchAndActivate().await()

        // Web and iOS specific keys are not reported as user properties
        android.all
            .filter { it.key.isNotWeb() && it.key.isNotIos() }
            .forEach {
                // Values that can't be read as booleans throw here, and runCatching skips them.
                runCatching {
                    tracking.setUserProperty(it.key, it.value.asBoolean())
                }
            }
    }
}
