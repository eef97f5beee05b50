/*
 * Keeps the one cached user in the settings store under the shared key, passing the user's
 * serializer so the stored value can be written and read back.
 */
package com.telvifen.merchant.user.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.merchant.persistence.Settings
import com.telvifen.merchant.user.serialize.model.SerializableUser

internal class UserCacheImpl constructor(private val settings: Settings) : UserCache {

    /**
     * Reads with the same serializer putUser writes with, so a stored user reads back as written.
     */
    override fun getUser(): Maybe<SerializableUser> =
        settings.getSetting(UserCache.USER_PERSISTENCE_KEY, SerializableUser.serializer())

    override fun putUser(user: SerializableUser): Completable =
        settings.putSetting(UserCache.USER_PERSISTENCE_KEY, user, SerializableUser.serializer())

    override fun clearUser(): Completable =
        settings.clearSetting(UserCache.USER_PERSISTENCE_KEY)
}
