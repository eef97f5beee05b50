/*
 * Starts the notification center by sending the presenter an Init event that carries the optional
 * topic.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewEvent

internal suspend fun initNotificationCenter(
    presenter: NotificationCenterPresenter,
    topic: InboxMessage.Topic?,
) {
    // A null topic is wrapped into Init as it is, with no filtering here.
    presenter.onEvent(NotificationCenterViewEvent.Init(topic))
}
