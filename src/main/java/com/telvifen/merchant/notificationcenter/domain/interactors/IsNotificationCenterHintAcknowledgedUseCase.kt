/*
 * Asks the repository whether the notification center hint was acknowledged, passing its result
 * back unchanged; it does not suspend.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository

class IsNotificationCenterHintAcknowledgedUseCase(private val notificationCenterRepository: NotificationCenterRepository) {
    operator fun invoke() = notificationCenterRepository.isHintAcknowledged()
}
