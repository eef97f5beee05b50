/*
 * One-time effects of the button presenter; navigation is the only one.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.button

sealed class NotificationCenterButtonSideEffect {
    object GoToNotificationCenter : NotificationCenterButtonSideEffect()
}
