/*
 * Keeps entries in an in-process map keyed by equals/hashCode, storing each content with the
 * expiry time computed when it is set and checking it through LocalCache on read.
 */
package com.telvifen.experience.cache.memory

import com.telvifen.experience.cache.LocalCache
import com.telvifen.experience.cache.LocalCache.Value
import com.telvifen.experience.cache.ifNull

class MemoryCache<Key, Content>(
    override val maxAgeInMilliseconds: Long? = null,
) : LocalCache<Content> {
    /**
     * Entries last only as long as this instance, and nothing is persisted.
     */
    private val entries = mutableMapOf<Key, Value<Content>>()


    // Expired entries are dropped from the map when read.
    operator fun get(key: Key): Content? = entries[key]?.let { getContentOrNullIfExpired(it).ifNull { entries.remove(key) } }

    operator fun set(key: Key, content: Content) {
        entries[key] = Value(content, calculateExpiryTime())
    }
}
