package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

// region NotificationNullKeyLambda

public object NotificationNullKeyLambda : (NotificationCenterViewState.Notification) -> Nothing? {

// region COMPOSITION

    public override fun invoke(notification: NotificationCenterViewState.Notification): Nothing? = null

// endregion

}

// endregion
