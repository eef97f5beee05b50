/*
 * Builds the per-index item body for a lazy row of tabs: each tab is drawn as a FilterChip,
 * selected when it equals the state's selectedTab. Its label comes from TabLabelContent, a count
 * badge is shown only for visible badges, and a click sends TabClick through TabClickAction.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ChipDefaults
import androidx.compose.material.FilterChip
import androidx.compose.runtime.Composable
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

public fun TabItemContent(
    items: List<NotificationCenterViewState.Content.Tab>,
    state: NotificationCenterViewState.Content,
    onEvent: (NotificationCenterViewEvent) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val tab = items[index]
    val badge = tab.badge
    FilterChip(
        selected = (tab == state.selectedTab),
        onClick = TabClickAction(onEvent = onEvent, tab = tab),
        shape = DSTheme.shapes.medium,
        colors = ChipDefaults.filterChipColors(
            backgroundColor = DSTheme.colors.background.light,
            contentColor = DSTheme.colors.content.medium,
            selectedBackgroundColor = DSTheme.colors.main.primary,
            selectedContentColor = DSTheme.colors.main.onPrimary
        ),
        trailingIcon = if (badge is NotificationCenterViewState.Content.Tab.Badge.Visible) TabBadgeContent(badge = badge) else null,
        content = TabLabelContent(tab = tab)
    )
}
