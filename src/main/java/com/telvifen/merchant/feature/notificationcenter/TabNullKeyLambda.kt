package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

// region TabNullKeyLambda

public object TabNullKeyLambda : (NotificationCenterViewState.Content.Tab) -> Nothing? {

// region COMPOSITION

    override fun invoke(tab: NotificationCenterViewState.Content.Tab): Nothing? = null

// endregion

}

// endregion
