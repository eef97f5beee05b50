/*
 * Turns a NotificationCenterPresenter into a plain (NotificationCenterViewEvent) -> Unit callback
 * by returning a bound reference to its onEvent.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewEvent

internal fun notificationCenterEventHandler(
    presenter: NotificationCenterPresenter,
): (NotificationCenterViewEvent) -> Unit = presenter::onEvent
