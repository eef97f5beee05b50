/*
 * Clears the inbox messages of one topic through the repository, as a suspending call that must
 * run inside a coroutine.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage

class ClearInboxMessagesByTopicUseCase(
    private val notificationCenterRepository: NotificationCenterRepository,
) {
    suspend operator fun invoke(topic: InboxMessage.Topic) {
        notificationCenterRepository.clearInboxMessages(topic)
    }
}
