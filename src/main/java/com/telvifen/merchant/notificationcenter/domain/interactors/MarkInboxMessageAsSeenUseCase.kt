/*
 * Marks one inbox message, chosen by its id, as seen through the repository; the call suspends and
 * returns the repository's result.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository

class MarkInboxMessageAsSeenUseCase(
    private val notificationCenterRepository: NotificationCenterRepository,
) {
    suspend operator fun invoke(messageId: String) = notificationCenterRepository.markInboxMessageAsSeen(messageId)
}
