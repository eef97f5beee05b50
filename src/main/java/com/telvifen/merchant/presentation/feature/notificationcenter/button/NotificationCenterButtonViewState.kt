package com.telvifen.merchant.presentation.feature.notificationcenter.button

data class NotificationCenterButtonViewState(
    val isButtonVisible: Boolean,
    val badge: Badge,
) {
    /**
     * Visible while there are notifications to read; the badge shows no count.
     */
    sealed interface Badge {
        object Visible : Badge
        object Hidden : Badge
    }

    companion object {
        val initial = NotificationCenterButtonViewState(isButtonVisible = false, badge = Badge.Hidden)
    }
}
