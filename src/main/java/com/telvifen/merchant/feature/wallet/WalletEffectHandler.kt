/*
 * Turns each wallet side effect into a UI action: a navigation call, showing or hiding the modal
 * bottom sheet, or an error snackbar. As a function object it can be passed wherever a
 * (WalletSideEffect) -> Unit is expected and is invoked once per effect.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.wallet.feature.WalletSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WalletEffectHandler(
private val navController: NavHostController,
private val coroutineScope: CoroutineScope,
private val snackbarHandler: SnackbarHandler,
private val bottomSheetState: ModalBottomSheetState

):  (WalletSideEffect) -> Unit {
    override fun invoke(effect: WalletSideEffect) {
        when (effect) {
            WalletSideEffect.GoToOptIn -> { /** move to opt-in**/
                navController.navigate("opt-in-dialog")
            }
            WalletSideEffect.GoBack -> { /** move back in the navigation**/
                navController.popBackStack()
            }
            // show() and hide() suspend while the sheet animates, so they run in a new coroutine
            // of the given scope and invoke returns at once.
            WalletSideEffect.OpenBottomSheet -> coroutineScope.launch {
                bottomSheetState.show()

            }
            WalletSideEffect.CloseBottomSheet -> coroutineScope.launch {
                bottomSheetState.hide()
            }

            is WalletSideEffect.OpenWithdrawalScreen -> navController.navigate("withdrawal/${effect.currencyIsoCode}")

            is WalletSideEffect.ShowMarketDisabledToast -> { snackbarHandler.showErrorSnackbar(effect.marketDisabledMessage) }
        }
    }
}
