/*
 * Marks one inbox message, chosen by its id, as interacted by delegating to the repository in a
 * suspending call.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository

class MarkInboxMessageAsInteractedUseCase(
    private val notificationCenterRepository: NotificationCenterRepository,
) {
    suspend operator fun invoke(messageId: String) = notificationCenterRepository.markInboxMessageAsInteracted(messageId)
}
