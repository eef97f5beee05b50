/*
 * A thin typed layer over Settings that reads, writes or removes each user property under a string
 * key. The caller's serializer decides how the value is encoded.
 */
package com.telvifen.merchant.user.properties

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.merchant.persistence.Settings
import kotlinx.serialization.KSerializer

internal class UserPropertiesCache(private val settings: Settings) {

    fun <T> getUserProperty(key: String, serializer: KSerializer<T>): Maybe<T> =
        settings.getSetting(key, serializer)

    fun <T : Any> setUserProperty(key: String, value: T, serializer: KSerializer<T>): Completable =
        settings.putSetting(key, value, serializer)

    fun clearUserProperty(key: String): Completable = settings.clearSetting(key)
}
