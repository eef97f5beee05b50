/*
 * Keeps one Freshchat model on disk under the Unit key, and gives back an empty model when nothing
 * is stored.
 */
package com.telvifen.merchant.freshchat.data.local

import com.telvifen.experience.cache.disk.DiskCache
import com.telvifen.merchant.freshchat.data.local.model.FreshchatModel

class FreshchatCache(
    private val diskCache: DiskCache<Unit, FreshchatModel>,
) {
    /**
     * When the cache has nothing stored, this returns a model whose restoreId is null.
     */
    fun get() = diskCache.get(Unit) ?: FreshchatModel(restoreId = null)

    fun set(model: FreshchatModel) {
        diskCache.set(Unit, model)
    }
}
