/*
 * Returns the chip content for a tab: a Text showing the string resource from getLabelId in the
 * theme's medium body2 style.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

/**
 * The lambda runs in a RowScope, which the content slot of FilterChip provides; its padding adds
 * 8.dp above and 8.dp below the label, 16.dp in height.
 */
internal fun TabLabelContent(
    tab: NotificationCenterViewState.Content.Tab,
): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = tab.getLabelId()),
        style = DSTheme.typography.body2.medium,
        modifier = Modifier
            .padding(vertical = 8.dp)
    )
}
