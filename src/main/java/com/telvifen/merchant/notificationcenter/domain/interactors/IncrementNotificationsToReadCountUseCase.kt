/*
 * Increments the notifications-to-read count by delegating to the repository, returning whatever
 * that call returns, without suspending.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository

class IncrementNotificationsToReadCountUseCase(private val notificationCenterRepository: NotificationCenterRepository) {
    operator fun invoke() = notificationCenterRepository.incrementNotificationsToReadCount()
}
