/*
 * Binds one tab to the event callback, so a click handler that takes no arguments sends a TabClick
 * event for that tab each time it is invoked.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

internal class TabClickAction(
    private val onEvent: (NotificationCenterViewEvent) -> Unit,
    private val tab: NotificationCenterViewState.Content.Tab,
) : () -> Unit {

// region COMPOSITION

    override fun invoke() {
        onEvent.invoke(NotificationCenterViewEvent.TabClick(tab = tab))
    }

// endregion

}
