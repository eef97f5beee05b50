/*
 * Contract for notification-center storage: a hint-acknowledged flag, an observable count of
 * notifications to read with an increment, and suspending inbox calls that load messages and mark
 * or clear them.
 */
package com.telvifen.merchant.notificationcenter.domain

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import kotlinx.coroutines.flow.Flow

interface NotificationCenterRepository {
    fun acknowledgeHint()
    fun isHintAcknowledged(): Boolean
    fun getNotificationsToReadCount(): Flow<Int>
    fun incrementNotificationsToReadCount()
    fun clearNotifications()

    suspend fun getInboxMessages(): List<InboxMessage>
    suspend fun markInboxMessageAsSeen(messageId: String)
    suspend fun markInboxMessageAsInteracted(messageId: String)
    suspend fun clearInboxMessages(topic: InboxMessage.Topic)
}
