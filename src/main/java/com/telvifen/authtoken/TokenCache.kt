/*
 * Stores a single token in Settings under one fixed key, converting TokenInfo to its serializable
 * form on write and back on read. Put, get and clear all use that same key, so they always act on
 * the same stored entry.
 */
package com.telvifen.authtoken

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.telvifen.authtoken.cache.model.SerializableTokenInfo
import com.telvifen.authtoken.cache.transform
import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.merchant.persistence.Settings

class TokenCache(private val settings: Settings) {

    fun putToken(tokenInfo: TokenInfo): Completable {
        return settings.putSetting(
            TOKEN_PERSISTENCE_KEY,
            tokenInfo.transform(),
            SerializableTokenInfo.serializer()
        )
    }

    fun getToken(): Maybe<TokenInfo> {
        return settings.getSetting(
            TOKEN_PERSISTENCE_KEY,
            SerializableTokenInfo.serializer()
        ).map { it.transform() }
    }

    fun clearToken(): Completable {
        return settings.clearSetting(TOKEN_PERSISTENCE_KEY)
    }
    companion object{
        /**
         * Changing this key leaves tokens that were already saved unreachable.
         */
        private const val TOKEN_PERSISTENCE_KEY = "TOKEN_PERSISTENCE_KEY"
    }

}
