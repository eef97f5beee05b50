// Stand-in for Firebase Remote Config's settings (com.google.firebase.remoteconfig
// .FirebaseRemoteConfigSettings and its Builder), which the app fills through the
// remoteConfigSettings { } builder function.
package com.google.firebase.remoteconfig

/**
 * Neither value is read in this stub: fetchAndActivate rereads its file on every call, while
 * Firebase serves cached values within the minimum fetch interval.
 */
class FirebaseRemoteConfigSettings private constructor(builder: Builder) {

    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    class Builder {
        var fetchTimeoutInSeconds: Long = DEFAULT_FETCH_TIMEOUT_IN_SECONDS
            set(value) {
                require(value >= 0) { "Fetch timeout must be a non-negative number of seconds: $value" }
                field = value
            }
        var minimumFetchIntervalInSeconds: Long = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            set(value) {
                require(value >= 0) { "Minimum fetch interval must be a non-negative number of seconds: $value" }
                field = value
            }

        fun build() = FirebaseRemoteConfigSettings(this)
    }

    private companion object {
        const val DEFAULT_FETCH_TIMEOUT_IN_SECONDS = 60L
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60L
    }
}
