/*
 * Declares reactive storage for one serialized user: write, read as a possibly empty Maybe, and
 * clear.
 */
package com.telvifen.merchant.user.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.merchant.user.serialize.model.SerializableUser

internal interface UserCache {
    fun putUser(user: SerializableUser): Completable
    fun getUser(): Maybe<SerializableUser>
    fun clearUser(): Completable

    companion object {
        /**
         * One key names the single cached user.
         */
        const val USER_PERSISTENCE_KEY = "USER_PERSISTENCE_KEY"
    }
}
