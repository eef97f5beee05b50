/*
 * Renders the wallet screen body from the state and callbacks held in the constructor. A full-size
 * column picks one of three views (error, wallet list or loading), and while the bottom sheet is
 * visible, a click on the column goes to HideSheetOnClick. The withdrawal request dialog is drawn
 * after the column, with its visibility and mode derived from three withdrawal flags in the screen
 * state.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telvifen.base.compose.ComposeErrorNotFoundScreen
import com.telvifen.country.model.Country
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.presentation.feature.wallet.WalletScreenState
import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

import kotlinx.coroutines.CoroutineScope

// Scaffold content of WalletScreenInternal: error, wallets or loading, plus the withdrawal request dialog.
internal class WalletScreenInternalContent(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val walletScreenState: WalletScreenState,
    private val onPaymentRequestAcknowledged: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onRetry: () -> Unit,
    private val walletViewModel: WalletViewModel,
    private val scrollableState: LazyListState,
    private val withdrawalCountry: MutableState<Country>,
) {
    /**
     * Being an operator, an instance can be called directly like a composable function that takes
     * the scaffold padding.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = modalBottomSheetState.isVisible, onClick = HideSheetOnClick(coroutineScope, modalBottomSheetState)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Branch order sets priority: showError wins even when wallets is non-null, and
            // loading shows only when there is no error and wallets is null.
            when {
                walletScreenState.showError -> {
                    // Keying remember on onRetry reuses the same RetryCallback across
                    // recompositions until a different onRetry is passed.
                    ComposeErrorNotFoundScreen(onRetry = remember(onRetry) { RetryCallback(onRetry) })
                }
                walletScreenState.wallets != null -> ComposeMultiTenancyWallet(
                    walletViewModel = walletViewModel,
                    walletScreenState = walletScreenState,
                    scrollableState = scrollableState,
                    withdrawalCountry = withdrawalCountry,
                    onWithdrawClick = WithdrawClick(walletViewModel, withdrawalCountry)
                )
                else -> ComposeLoadingScreen()
            }
        }
        // The remembered MutableState object outlives recompositions, but its value is overwritten
        // on every recomposition of invoke.
        var showDialog = remember { mutableStateOf(false) }
        // The dialog is shown if any flag is true; for example, processing true and the others
        // false gives showDialog true, isLoading true and isSuccess false.
        showDialog.value =
            (walletScreenState.showWithdrawalRequestSuccessful || walletScreenState.showWithdrawalRequestFailed || walletScreenState.showWithdrawalRequestProcessing)
        WalletWithdrawalRequestDialogCompose(
            onPaymentRequestAcknowledged = onPaymentRequestAcknowledged,
            showDialog = showDialog,
            isLoading = walletScreenState.showWithdrawalRequestProcessing,
            isSuccess = walletScreenState.showWithdrawalRequestSuccessful
        )
    }
}
