/*
 * Stores typed values under string keys in an injected key-value store, encoding each as a JSON
 * string. Reads return a Maybe that is empty when the key is absent, and a value that fails to
 * decode is removed so the read also completes empty.
 */
package com.telvifen.merchant.persistence

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asMaybe
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeDefer
import com.badoo.reaktive.maybe.maybeFromFunction
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.onErrorResumeNext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class Settings(override val di: DI) : DIAware {

    private val settings: com.russhwolf.settings.Settings by instance()

    /**
     * The key is removed as soon as this is called, not on subscription; the returned Completable
     * just completes.
     */
    fun clearSetting(key: String): Completable {
        settings.remove(key)
        return completableOfEmpty()
    }

    fun <T> getSetting(key: String, serializer: KSerializer<T>): Maybe<T> {
        // Deferred so the key is read on each subscription rather than when this method is called.
        return maybeDefer {
            settings.getStringOrNull(key)?.let { value ->
                maybeFromFunction {
                    Json.decodeFromString(serializer, value)
                }.onErrorResumeNext {
                    // A stored value that can no longer be decoded is dropped
                    clearSetting(key).asMaybe()
                }
            } ?: maybeOfEmpty()
        }
    }

    /**
     * The write happens on subscription; the serializer cast is unchecked, so value must really be
     * a T.
     */
    fun <T> putSetting(key: String, value: Any, serializer: KSerializer<T>): Completable {
        return completableFromFunction {
            @Suppress("UNCHECKED_CAST")
            settings.putString(key, Json.encodeToString(serializer as KSerializer<Any>, value))
        }
    }

}
