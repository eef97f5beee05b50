/*
 * Gives a lazy list the key for a tab index by applying key to items[index]; keys must be non-null
 * and unique.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

public class TabItemKey(
    private val key: (item: NotificationCenterViewState.Content.Tab) -> Any,
    private val items: List<NotificationCenterViewState.Content.Tab>,
) : (Int) -> Any {

// region COMPOSITION

    override fun invoke(index: Int): Any = key(items[index])

// endregion

}
