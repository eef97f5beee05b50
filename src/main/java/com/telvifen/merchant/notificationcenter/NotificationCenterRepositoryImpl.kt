/*
 * Backs the notification centre with two stores. A local cache holds the unread counter and the
 * hint flag, and the remote API serves inbox messages. Cache operations are synchronous and go
 * through NotificationCenterCache.update, which also writes to disk. API calls suspend and run on
 * the injected data dispatcher. Inbox messages are mapped using the locale that is current at call
 * time.
 */
package com.telvifen.merchant.notificationcenter

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.notificationcenter.data.local.NotificationCenterCache
import com.telvifen.merchant.notificationcenter.data.local.NotificationManager
import com.telvifen.merchant.notificationcenter.data.remote.NotificationCenterApi
import com.telvifen.merchant.notificationcenter.data.remote.mapper.toDomain
import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class NotificationCenterRepositoryImpl(
    private val api: NotificationCenterApi,
    private val cache: NotificationCenterCache,
    private val notificationManager: NotificationManager,
    private val localeManager: LocaleManager,
    private val dispatcher: DataDispatcher,
) : NotificationCenterRepository {
    override fun acknowledgeHint() {
        cache.update { it.copy(isHintAcknowledged = true) }
    }

    /**
     * Reads the current cache value without suspending. The first cache access loads it from disk.
     */
    override fun isHintAcknowledged(): Boolean = cache.get().value.isHintAcknowledged

    /**
     * The cache flow emits on every model change. distinctUntilChanged drops emissions where only
     * the hint flag changed, so collectors see only real count changes.
     */
    override fun getNotificationsToReadCount(): Flow<Int> =
        cache.get().map { it.notificationsToReadCount }.distinctUntilChanged()

    override fun incrementNotificationsToReadCount() {
        // The read and the write happen inside one update block, so each increment builds on the
        // latest value instead of a value read earlier.
        cache.update { it.copy(notificationsToReadCount = it.notificationsToReadCount + 1) }
    }

    /**
     * Resets the unread counter and takes the app's notifications off the system tray.
     */
    override fun clearNotifications() {
        cache.update { it.copy(notificationsToReadCount = 0) }
        notificationManager.clearAll()
    }

    override suspend fun getInboxMessages(): List<InboxMessage> = withContext(dispatcher) {
        // The locale is read once per call, so a locale change while the request runs does not
        // affect this result.
        val locale = localeManager.locale.value
        api.getInboxMessages().toDomain(locale)
    }

    override suspend fun markInboxMessageAsSeen(messageId: String) = withContext(dispatcher) {
        api.markInboxMessageAsSeen(messageId)
    }

    override suspend fun markInboxMessageAsInteracted(messageId: String) = withContext(dispatcher) {
        api.markInboxMessageAsInteracted(messageId)
    }

    /**
     * Clears by the topic's id through the API only. The local unread counter is left untouched.
     */
    override suspend fun clearInboxMessages(topic: InboxMessage.Topic) = withContext(dispatcher) {
        api.markInboxMessagesAsState(topic.id)
    }
}
