/*
 * Returns a composable showing a badge's count in a RoundedBadge; the badge must be Badge.Visible,
 * or the cast throws ClassCastException when the composable runs.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.runtime.Composable
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

internal fun TabBadgeContent(
    badge: NotificationCenterViewState.Content.Tab.Badge,
): @Composable () -> Unit = {
    RoundedBadge(text = (badge as NotificationCenterViewState.Content.Tab.Badge.Visible).count)
}
