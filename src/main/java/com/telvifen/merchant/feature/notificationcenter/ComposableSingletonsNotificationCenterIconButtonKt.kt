/*
 * Holds one shared composable lambda that draws the notification center icon.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telvifen.merchant.R

object ComposableSingletonsNotificationCenterIconButtonKt {
    /**
     * The lambda runs inside a BoxScope. Its content description comes from the notification
     * center title string, so screen readers announce that title for the icon.
     */
    val lambda1: @Composable (BoxScope.() -> Unit) = { Icon(
            painter = painterResource(R.drawable.ic_notification_center),
            contentDescription = stringResource(R.string.notification_center_title),
        ) }
}
