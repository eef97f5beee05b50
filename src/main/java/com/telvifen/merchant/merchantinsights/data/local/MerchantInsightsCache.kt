/*
 * Keeps one nullable Boolean flag as a StateFlow, read lazily from the disk cache under a fixed
 * key on first get() or update(); each update writes the new value back to disk.
 */
package com.telvifen.merchant.merchantinsights.data.local

import com.telvifen.experience.cache.disk.DiskCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

private const val KEY = "MerchantInsightsNoticeShouldShow"

class MerchantInsightsCache(private val diskCache: DiskCache<String, Boolean?>) {
    private val state by lazy { MutableStateFlow(diskCache.get(KEY)) }

    fun get(): StateFlow<Boolean?> = state.asStateFlow()

    fun update(block: (Boolean?) -> Boolean?) {
        // updateAndGet applies block atomically, retrying it if another update lands first.
        val newValue = state.updateAndGet(block)
        diskCache.set(KEY, newValue)
    }
}
