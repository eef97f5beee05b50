/*
 * Passes every call straight to UserPropertiesCache, so other code can reach stored user
 * properties without touching Settings. For flag-style properties it adds Boolean shortcuts that
 * supply Boolean.serializer() themselves.
 */
package com.telvifen.merchant.user.properties

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

internal class UserPropertiesManager(private val userPropertiesCache: UserPropertiesCache) {

    fun <T> getProperty(key: String, serializer: KSerializer<T>): Maybe<T> =
        userPropertiesCache.getUserProperty(key, serializer)

    fun getBooleanProperty(key: String): Maybe<Boolean> =
        userPropertiesCache.getUserProperty(key, Boolean.serializer())

    fun <T : Any> setProperty(key: String, value: T, serializer: KSerializer<T>): Completable =
        userPropertiesCache.setUserProperty(key, value, serializer)

    /**
     * This goes through setProperty rather than calling the cache directly, so any change made to
     * setProperty also applies to Boolean writes.
     */
    fun setBooleanProperty(key: String, value: Boolean): Completable =
        setProperty(key, value, Boolean.serializer())

    fun clearProperty(key: String): Completable = userPropertiesCache.clearUserProperty(key)

}
