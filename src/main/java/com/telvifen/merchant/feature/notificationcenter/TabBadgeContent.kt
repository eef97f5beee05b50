package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.runtime.Composable
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

/**
 * Only valid for a Visible badge: the cast throws for any other badge. TabItemContent builds this
 * only after checking Visible.
 */
internal class TabBadgeContent(
    private val badge: NotificationCenterViewState.Content.Tab.Badge,
) : @Composable () -> Unit {

// region COMPOSITION

    @Composable
    override fun invoke() {
        RoundedBadge(count = (badge as NotificationCenterViewState.Content.Tab.Badge.Visible).count)
    }

// endregion

}
