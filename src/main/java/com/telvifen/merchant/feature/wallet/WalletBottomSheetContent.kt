/*
 * Picks the one wallet bottom sheet to show from the screen state and turns each sheet's user
 * actions into WalletViewEvent values sent through onEvent. The when block checks its conditions
 * in a fixed priority order, so only the first match renders even if several flags are set at
 * once. When nothing matches, it emits a 1 dp spacer instead.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.feature.wallet.bottomsheet.TransactionDetailsBottomSheet
import com.telvifen.merchant.feature.wallet.bottomsheet.TransactionTypeFilterBottomSheet
import com.telvifen.merchant.feature.wallet.bottomsheet.WithdrawalRequestBottomSheetV2
import com.telvifen.merchant.feature.wallet.bottomsheet.WithdrawalRequestDetailsBottomSheet
import com.telvifen.merchant.feature.wallet.bottomsheet.WithdrawalStatusFilterBottomSheet
import com.telvifen.merchant.wallet.feature.WalletScreenState
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class WalletBottomSheetContent(
    private val state: WalletScreenState,
    private val onEvent: (WalletViewEvent) -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        // Read once into locals so the null checks below smart-cast them to non-null values for
        // the detail sheets.
        val withdrawalRequestDetails = state.withdrawalRequestDetails
        val transactionDetails = state.transactionDetails
        when {
            // The withdrawal sheet wins over every other condition. Its request callback passes
            // amount, method, phone and currency code unchanged into one PaymentRequestCreate
            // event.
            state.isWithdrawalSheetDisplayed -> WithdrawalRequestBottomSheetV2(
                withdrawalCountry = state.selectedWalletCountry,
                phoneNumber = state.withdrawalRequestInput.phoneNumber,
                isPhoneNumberValid = state.withdrawalRequestInput.isPhoneNumberValid,
                onPhoneNumberChange = { onEvent(WalletViewEvent.WithdrawalPhoneNumberChange(it)) },
                onWithdrawalRequest = { amount, method, phone, currencyCode ->
                    onEvent(WalletViewEvent.PaymentRequestCreate(amount, method, phone, currencyCode))
                },
            )
            // Both detail sheets close through the same BottomSheetClose event from their OK
            // button.
            withdrawalRequestDetails != null -> WithdrawalRequestDetailsBottomSheet(
                withdrawalRequest = withdrawalRequestDetails,
                onOkClick = { onEvent(WalletViewEvent.BottomSheetClose) },
            )
            transactionDetails != null -> TransactionDetailsBottomSheet(
                transaction = transactionDetails,
                onOkClick = { onEvent(WalletViewEvent.BottomSheetClose) },
            )
            // The filter sheets send each toggle as its own event and send the apply step as a
            // separate event later, so choosing a filter and applying it are two distinct events.
            state.isTransactionTypeSheetOpen -> TransactionTypeFilterBottomSheet(
                selectedType = state.selectedTransactionType,
                onToggle = { onEvent(WalletViewEvent.Transactions.TypeSelect(it)) },
                onApply = { onEvent(WalletViewEvent.Transactions.TypeFilterApply) },
            )
            state.isWithdrawalStatusSheetOpen -> WithdrawalStatusFilterBottomSheet(
                statuses = state.filterableWithdrawalStatuses,
                selectedStatuses = state.selectedWithdrawalStatuses,
                onToggle = { onEvent(WalletViewEvent.Withdrawals.StatusFilterToggle(it)) },
                onApply = { onEvent(WalletViewEvent.Withdrawals.StatusFilterApply) },
            )
            else -> Spacer(Modifier.size(1.dp))
        }
    }
}
