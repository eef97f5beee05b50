/*
 * Gives a lazy list the key for an index by applying key to items[index]; keys must be non-null
 * and unique within the list.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

public class NotificationItemKey(
    private val key: (item: NotificationCenterViewState.Notification) -> Any,
    private val items: List<NotificationCenterViewState.Notification>,
) : (Int) -> Any {

// region COMPOSITION

    override fun invoke(index: Int): Any = key(items[index])

// endregion

}
