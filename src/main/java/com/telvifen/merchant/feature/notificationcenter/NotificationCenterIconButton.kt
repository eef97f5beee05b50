/*
 * Shows a notification bell button with an optional badge and opens the notification center on
 * click. The public composable gets a presenter, gives it a coroutine scope, collects its state
 * and sends Init through LaunchOnce, then renders Content with that state. Content forwards a
 * click through the POST_NOTIFICATIONS permission handler to the presenter as a Click event. The
 * presenter answers with a GoToNotificationCenter side effect, which is turned into navigation.
 */
package com.telvifen.merchant.feature.notificationcenter

import android.Manifest
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.telvifen.base.compose.LaunchOnce
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.rememberInstance
import com.telvifen.compose.permissions.rememberRequiredPermissionHandler
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.feature.notificationcenter.button.NotificationCenterButtonPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.button.NotificationCenterButtonSideEffect
import com.telvifen.merchant.presentation.feature.notificationcenter.button.NotificationCenterButtonViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.button.NotificationCenterButtonViewState

@Composable
private fun Content(state: NotificationCenterButtonViewState, onEvent: (NotificationCenterButtonViewEvent) -> Unit) {
    // When the button is hidden, nothing inside this block is composed, so the permission handler
    // is not remembered either.
    if (state.isButtonVisible) {
        val permission = rememberRequiredPermissionHandler(
            permission = Manifest.permission.POST_NOTIFICATIONS,
            rationaleText = stringResource(R.string.notification_center_permission_rationale),
        )
        IconButton(
            onClick = {
                // The click is only forwarded once the notification permission has been handled
                permission.handle {
                    onEvent(NotificationCenterButtonViewEvent.Click)
                }
            },
        ) {
            BadgedBox(
                badge = {
                    if (state.badge is NotificationCenterButtonViewState.Badge.Visible) {
                        Badge()
                    }
                },
                content = ComposableSingletonsNotificationCenterIconButtonKt.lambda1,
            )
        }
    }
}

@Composable
fun NotificationCenterIconButton(
    navController: NavController,
) {
    val presenter = rememberInstance<NotificationCenterButtonPresenter>()
    // The scope is assigned before Init is sent, so presenter work started by Init has a scope
    // that ends when this composable leaves composition.
    presenter.scope = rememberCoroutineScope()
    val state by presenter.state.collectAsState()
    LaunchOnce {
        presenter.onEvent(NotificationCenterButtonViewEvent.Init)
    }
    DSTheme {
        Content(state, presenter::onEvent)
    }
    presenter.onSideEffect {
        when (it) {
            is NotificationCenterButtonSideEffect.GoToNotificationCenter -> {
                // The route string must match the name the notification center screen is
                // registered under.
                navController.navigateToScreen("notification-center")
            }
        }
    }
}
