/*
 * An empty sealed base used as the notification center presenter's side effect type.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter

sealed class NotificationCenterSideEffect
