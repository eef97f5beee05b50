/*
 * Holds one shared RowScope composable lambda that draws the notification center's clear-all
 * label.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

object ComposableSingletonsNotificationCenterScreenKt {
    /**
     * The label text comes from the clear-all string resource and is styled with the theme's body2
     * typography in its medium variant.
     */
    val lambda1: @Composable (RowScope.() -> Unit) = {
      Text(
          text = stringResource(R.string.notification_center_clear_all_topic),
          style = DSTheme.typography.body2.medium
      )
    }
}
