/*
 * Persists the signed-in credential through Settings under one fixed key. It converts to and from
 * SerializableCredential so the store can encode it with its kotlinx serializer.
 */
package com.telvifen.authentication.cache

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.telvifen.authentication.cache.model.SerializableCredential
import com.telvifen.authentication.model.Credential
import com.telvifen.merchant.persistence.Settings

class AuthCredentialCache(
    private val settings: Settings
) {

    /**
     * Reads and writes share the same key and serializer, so a stored credential is read back with
     * only its username.
     */
    fun getCredential(): Maybe<Credential> =
        settings.getSetting(AUTH_CREDENTIAL_PERSISTENCE_KEY, SerializableCredential.serializer())
            .map { it.toCredential() }

    fun putCredential(credential: Credential): Completable =
        settings.putSetting(AUTH_CREDENTIAL_PERSISTENCE_KEY, credential.toCache(), SerializableCredential.serializer())

    companion object {
        private const val AUTH_CREDENTIAL_PERSISTENCE_KEY = "AUTH_CREDENTIAL_PERSISTENCE_KEY"
    }
}
