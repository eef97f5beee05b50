/*
 * Wallet screen bound to a WalletPresenter through withPresenter, which supplies the presenter and
 * its state. On entry it runs initWalletScreen with the themed background colour and registers a
 * DisposableEffect for the status bar. It then builds the snackbar handler, the bottom-sheet state
 * and the event dispatcher, and routes presenter side effects to WalletEffectHandler. The nullable
 * showAuthentication picks the branch: true shows the password screen, false shows either the
 * error screen or the wallet content inside a modal bottom sheet, and null shows either the error
 * screen or the loading screen.
 */
package com.telvifen.merchant.feature.wallet

import android.app.Activity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.telvifen.base.compose.LaunchOnce
import com.telvifen.circuit.android.onSideEffect
import com.telvifen.circuit.android.withPresenter
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.wallet.feature.WalletPresenter
import com.telvifen.merchant.wallet.feature.WalletScreenState

/**
 * The wallet screen of the new design. The password gate, the error and the loading screens come
 * before the wallet content, chosen from the presenter state as on the old screen.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class, InternalComposeApi::class)
@Composable
fun WalletScreenV2(navController: NavHostController) {
    withPresenter<WalletPresenter, WalletScreenState> { presenter, state ->
        val context = LocalContext.current
        // Theme colours can only be read during composition, so the ARGB value is taken here and
        // handed to the one-time init.
        val statusBarColor = DSTheme.colors.background.main.toArgb()
        // The status bar colour the screen found is put back when it leaves.
        val defaultStatusBarColor = remember { (context as? Activity)?.window?.statusBarColor }
        LaunchOnce { initWalletScreen(presenter, context, statusBarColor) }
        // The Unit key sets the effect up once, for as long as the screen stays in composition.
        DisposableEffect(Unit, effect = StatusBarColorEffect(defaultStatusBarColor, context))

        val coroutineScope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        val snackbarHandler = remember { SnackbarHandler(coroutineScope, scaffoldState.snackbarHostState) }
        val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        // The dispatcher is rebuilt only when the presenter instance changes.
        val onEvent = remember(presenter) { WalletEventDispatcher(presenter) }

        presenter.onSideEffect(WalletEffectHandler(navController, coroutineScope, snackbarHandler, bottomSheetState))
        // A sheet the user swiped away is reported once it has settled hidden.
        LaunchedEffect(bottomSheetState.isVisible) { closeBottomSheetIfHidden(bottomSheetState, presenter) }

        when (state.value.showAuthentication) {
            true -> WalletAuthScreenV2(navController, state.value, WalletPasswordSubmitHandler(presenter))
            false -> if (state.value.showError) {
                ComposeWalletErrorScreenV2(navController)
            } else {
                // In this branch the key is always false, so the block runs each time the content
                // branch enters composition, for example again after the error screen or the
                // password screen gives way to it.
                LaunchedEffect(state.value.showAuthentication, block = WalletInformationRetrieveAction(presenter))
                ModalBottomSheetLayout(
                    sheetState = bottomSheetState,
                    sheetContent = { with(WalletBottomSheetContent(state.value, onEvent)) { Content() } },
                ) {
                    WalletScreenContentScaffold(onEvent, snackbarHandler, state.value).Content()
                }
            }
            null -> if (state.value.showError) ComposeWalletErrorScreenV2(navController) else ComposeWalletLoadingScreenV2(navController)
        }
    }
}
