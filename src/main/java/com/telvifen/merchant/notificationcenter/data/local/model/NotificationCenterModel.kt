package com.telvifen.merchant.notificationcenter.data.local.model

import kotlinx.serialization.Serializable

/**
 * What the notification centre keeps on disk: the unread counter shown on the bell and whether
 * the first-use hint was acknowledged.
 */
@Serializable
data class NotificationCenterModel(
    val notificationsToReadCount: Int = 0,
    val isHintAcknowledged: Boolean = false,
)
