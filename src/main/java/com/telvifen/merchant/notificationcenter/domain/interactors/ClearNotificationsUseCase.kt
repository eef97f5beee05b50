/*
 * Clears notifications through the repository; unlike the inbox clearing use case, this call does
 * not suspend.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository

class ClearNotificationsUseCase(private val notificationCenterRepository: NotificationCenterRepository) {
    operator fun invoke() = notificationCenterRepository.clearNotifications()
}
