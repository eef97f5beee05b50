/*
 * Shows a dialog while the main view model's screen state requests an in-app update, and a forced
 * update turns off every way to dismiss it.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava3.subscribeAsState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.badoo.reaktive.rxjavainterop.asRxJava3Observable
import com.telvifen.merchant.presentation.feature.main.MainViewModel

@Composable
fun AppUpdateDialog(mainViewMode: MainViewModel) {
    // Equal consecutive states are dropped, and initialState is used until the first emission
    // arrives.
    val screenState = mainViewMode.observeScreenState()
        .asRxJava3Observable()
        .distinctUntilChanged()
        .subscribeAsState(mainViewMode.initialState)
    if (screenState.value.showInAppUpdate) {
        // This is remembered inside the if, so hiding the update resets it to true for the next
        // request.
        val openDialog = remember { mutableStateOf(true) }
        if (openDialog.value) {
            val properties =
                DialogProperties(
                    dismissOnBackPress = !screenState.value.isForceUpdate,
                    dismissOnClickOutside = !screenState.value.isForceUpdate,
                )
            Dialog(
                onDismissRequest = { if (!screenState.value.isForceUpdate) openDialog.value = false },
                properties = properties,
                content = {
                },
            )
        }
    }
}
