// Stand-in for Firebase Remote Config's Kotlin builder function
// com.google.firebase.remoteconfig.remoteConfigSettings { }.
@file:JvmName("RemoteConfigSettingsBuilderKt")

package com.google.firebase.remoteconfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
