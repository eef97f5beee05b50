/*
 * Holds one shared RowScope composable lambda whose body is empty, so calling it draws nothing.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsNotificationCenterMerchantProductUpdatesViewKt {
    val lambda1: @Composable (RowScope.() -> Unit) = {  }
}
