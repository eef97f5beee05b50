/*
 * Loads the list of inbox messages from the repository in a suspending call and returns it
 * unchanged to the caller.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage

class GetInboxMessagesUseCase(private val notificationCenterRepository: NotificationCenterRepository) {
    suspend operator fun invoke(): List<InboxMessage> = notificationCenterRepository.getInboxMessages()
}
