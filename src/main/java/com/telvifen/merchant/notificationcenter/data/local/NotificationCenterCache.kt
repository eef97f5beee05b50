package com.telvifen.merchant.notificationcenter.data.local

import com.telvifen.experience.cache.disk.DiskCache
import com.telvifen.merchant.notificationcenter.data.local.model.NotificationCenterModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

private const val KEY = "NotificationCenter"

class NotificationCenterCache(private val diskCache: DiskCache<String, NotificationCenterModel>) {
    /**
     * Disk is read only once, on first use; later reads come from memory. Nothing stored yet
     * reads as the model's defaults.
     */
    private val state by lazy { MutableStateFlow(diskCache.get(KEY) ?: NotificationCenterModel()) }

    fun get(): StateFlow<NotificationCenterModel> = state.asStateFlow()

    fun update(block: (NotificationCenterModel) -> NotificationCenterModel) {
        val newValue = state.updateAndGet(block)
        diskCache.set(KEY, newValue)
    }
}
