/*
 * Layers a memory cache over a disk cache. Reads try memory first, then disk, and copy a disk hit
 * into memory. Writes go to both caches.
 */
package com.telvifen.experience.cache

import com.telvifen.experience.cache.disk.DiskCache
import com.telvifen.experience.cache.memory.MemoryCache

interface LocalCacheStrategy<Key: Any, Content: Any> {

    val memoryCache: MemoryCache<Key, Content>
    val diskCache: DiskCache<Key, Content>

    operator fun get(key: Key): Content? =
        memoryCache[key] ?: diskCache[key]?.also { memoryCache[key] = it }

    operator fun set(key: Key, content: Content) {
        memoryCache[key] = content
        diskCache[key] = content
    }

}
