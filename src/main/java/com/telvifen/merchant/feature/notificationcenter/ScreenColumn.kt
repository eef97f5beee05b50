/*
 * Lays out the notification center body in a column, padded by the given inner padding and aligned
 * top-start, and picks what to draw from the view state.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState

@Composable
fun ScreenColumn(
    innerPadding: PaddingValues,
    state: NotificationCenterViewState,
    navController: NavHostController,
    onEvent: (NotificationCenterViewEvent) -> Unit,
) {
    // The padding sits on the column, so each state, the loading screen included, is drawn inside
    // the inset area.
    Column(
        modifier = Modifier.padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Loading shows the shared loading screen, Content hands navController, the state and
        // onEvent to Content, and Empty shows the empty view; any other state leaves the column
        // blank.
        when (state) {
            NotificationCenterViewState.Loading -> ComposeLoadingScreen()
            is NotificationCenterViewState.Content -> Content(navController, state, onEvent)
            NotificationCenterViewState.Empty -> Empty()
            else -> {}
        }
    }
}
