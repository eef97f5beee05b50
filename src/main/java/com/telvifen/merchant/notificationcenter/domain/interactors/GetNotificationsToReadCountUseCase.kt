/*
 * Exposes the repository's count of notifications to read as a Flow, so collectors receive each
 * emitted value rather than one snapshot.
 */
package com.telvifen.merchant.notificationcenter.domain.interactors

import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository
import kotlinx.coroutines.flow.Flow

class GetNotificationsToReadCountUseCase(private val notificationCenterRepository: NotificationCenterRepository) {
    operator fun invoke(): Flow<Int> = notificationCenterRepository.getNotificationsToReadCount()
}
