/*
 * Builds the notification center screen for a back stack entry, turning its optional topic
 * argument into an inbox message topic.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.notificationcenter.NotificationCenterScreen
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage

@Composable
internal fun notificationCenterContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // This is null when the entry has no arguments or no "topic" key, and fromId gets that null as
    // it stands.
    val param = backStackEntry.arguments?.getString("topic")
    val topic = InboxMessage.Topic.fromId(param)
    NotificationCenterScreen(navController, topic)
}
