/*
 * Gives a lazy list the content type for an index by applying contentType to the tab at
 * items[index]; an out-of-range index throws.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

public class TabItemContentType(
    private val contentType: (NotificationCenterViewState.Content.Tab) -> Any?,
    private val items: List<NotificationCenterViewState.Content.Tab>,
) : (Int) -> Any? {

// region COMPOSITION

    override fun invoke(index: Int): Any? = contentType(items[index])

// endregion

}
