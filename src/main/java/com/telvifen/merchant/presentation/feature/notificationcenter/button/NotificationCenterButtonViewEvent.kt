/*
 * Events the view sends to the button presenter: Init and Click.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.button

sealed interface NotificationCenterButtonViewEvent {
    object Init : NotificationCenterButtonViewEvent
    object Click : NotificationCenterButtonViewEvent
}
