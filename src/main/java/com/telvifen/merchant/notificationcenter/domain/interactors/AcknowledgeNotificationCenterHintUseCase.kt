/*
 * Acknowledges the notification center hint by delegating to the repository; the use case keeps no
 * state of its own.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository

class AcknowledgeNotificationCenterHintUseCase(private val notificationCenterRepository: NotificationCenterRepository) {
    operator fun invoke() = notificationCenterRepository.acknowledgeHint()
}
