/*
 * Case-insensitive prefix checks, so "Web_x" and "IOS_y" are both excluded as platform keys.
 */
@file:JvmName("FirebaseRemoteConfigKt")

package com.telvifen.merchant.firebase.remoteconfig

internal fun String.isNotWeb(): Boolean = !this.startsWith("web_", true)
internal fun String.isNotIos() : Boolean = !this.startsWith("ios_", true)
