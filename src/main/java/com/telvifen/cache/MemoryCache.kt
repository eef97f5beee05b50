/*
 * Keeps values per key in memory, stamping each with an expiry time when written, and returns a
 * value only until that time passes.
 */
package com.telvifen.cache

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

class MemoryCache<Key, Content>(private val maxAgeInMilliseconds: Double) {

    private val entries: MutableMap<Key, Value> = mutableMapOf()

    /**
     * Returns null both for keys never set and for entries whose expiry has passed.
     */
    fun get(key: Key): Content? = entries[key]?.let { getContentOrNullIfExpired(it) }

    fun set(key: Key, content: Content) {
        // Overwrites any earlier entry and restarts its lifetime.
        entries[key] = Value(content, DateTime.now() + TimeSpan(maxAgeInMilliseconds))
    }

    private fun getContentOrNullIfExpired(value: Value): Content? =
        value.content.takeIf { !value.isExpired }

    private inner class Value(val content: Content, val expiryTime: DateTime) {
        val isExpired: Boolean get() = expiryTime < DateTime.now()
    }
}
