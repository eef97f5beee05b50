/*
 * Lays out the More tab as one full-size box that scrolls with a ScrollState the caller owns and
 * has a 20 dp inset on each side. It passes the navigation controller, both view models and the
 * settings state straight through to MoreScreenContent.
 */
package com.telvifen.merchant.feature.more

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.presentation.feature.settings.SettingsScreenState
import com.telvifen.merchant.presentation.feature.settings.SettingsViewModel

/**
 * The More screen body: the content scrolls with the caller's scroll state.
 */
@Composable
internal fun MoreScreenBody(
    scrollState: ScrollState,
    navController: NavHostController,
    mainViewModel: MainViewModel,
    settingsViewModel: SettingsViewModel,
    state: SettingsScreenState,
) {
    // Scrolling is applied before padding, so the 20 dp inset lies inside the scrolling area. The
    // position lives in the caller's state.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The state parameter is handed on as screenState; the body adds no logic of its own.
        MoreScreenContent(
            navController = navController,
            mainViewModel = mainViewModel,
            settingsViewModel = settingsViewModel,
            screenState = state,
        )
    }
}
