/*
 * Persists each entry as a JSON string in a Settings store under the key's toString(), wrapped in
 * a Value with an expiry time computed at write time; reads decode that string and pass it to
 * LocalCache's expiry check.
 */
package com.telvifen.experience.cache.disk

import com.russhwolf.settings.Settings
import com.telvifen.experience.cache.LocalCache
import com.telvifen.experience.cache.LocalCache.Value
import com.telvifen.experience.cache.ifNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

class DiskCache<Key, Content>(
    override val maxAgeInMilliseconds: Long? = null,
    private val serializer: KSerializer<Content>,
) : LocalCache<Content> {
    private val settings: Settings = Settings()

    // Expired entries are removed from storage; unreadable entries yield null.
    operator fun get(key: Key): Content? = try {
        // Keys whose toString() results are equal share one stored slot, so the later write
        // replaces the earlier one.
        settings.getStringOrNull(key.toString())?.let { retrievedValue ->
            getContentOrNullIfExpired(decode(retrievedValue)).ifNull { settings.remove(key.toString()) }
        }
    } catch (exception: SerializationException) {
        null
    }

    operator fun set(key: Key, content: Content) {
        val entry = Value(content, calculateExpiryTime())
        settings.putString(key.toString(), encode(entry))
    }

    /**
     * Value's generated serializer takes the content serializer so that it can handle the generic
     * Content type.
     */
    private fun decode(encoded: String): Value<Content> = jsonParser.decodeFromString(Value.serializer(serializer), encoded)

    private fun encode(value: Value<Content>): String = jsonParser.encodeToString(Value.serializer(serializer), value)
}
