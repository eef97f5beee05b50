/*
 * Gives a lazy list the content type for an index by applying contentType to items[index]; the
 * index must be within the bounds of items.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

public class NotificationItemContentType(
    private val contentType: (NotificationCenterViewState.Notification) -> Any?,
    private val items: List<NotificationCenterViewState.Notification>,
) : (Int) -> Any? {

// region COMPOSITION

    override fun invoke(index: Int): Any? = contentType(items[index])

// endregion

}
