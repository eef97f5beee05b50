/*
 * Mutable fetch timings that FirebaseRemoteConfig.initialize copies into the Firebase settings.
 */
package com.telvifen.merchant.firebase.remoteconfig

data class FirebaseRemoteConfigSettings(
    var fetchTimeoutInSeconds: Long = 60,
    var minimumFetchIntervalInSeconds: Long = 18_000
)
