/*
 * Lays out the withdrawal form from one WithdrawalViewState snapshot and reports user input
 * through onEvent. With withdrawalSecurityEnabled, the form becomes two numbered steps: details
 * first, then phone and OTP confirmation with its own action row. Otherwise a single submit button
 * ends the form. The request dialog is driven only by the loading, success and failure fields. Its
 * acknowledgement goes back out as a dismiss event, so closing it depends on the state those
 * events produce.
 */
package com.telvifen.merchant.feature.withdrawals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.wallet.WalletWithdrawalRequestDialogCompose
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewEvent
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState

class WithdrawalsThemeContent(
    private val state: WithdrawalViewState,
    private val onEvent: (WithdrawalViewEvent) -> Unit,
    private val sheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        DSTheme {
            Column(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Step numbering appears only in security mode; without it the details form has no
                // header.
                if (state.withdrawalSecurityEnabled) {
                    StepHeader(1, R.string.withdrawal_details)
                }
                // All three read the same selectedWithdrawalMethod, so they stay consistent on
                // each recomposition.
                AmountField(state.walletCurrency, state.selectedWithdrawalMethod, onEvent)
                WithdrawalMethodOptionSelector(state.selectedWithdrawalMethod, sheetState)
                WithdrawalDetails(state.selectedWithdrawalMethod, onEvent)
                Spacer(modifier = Modifier.size(20.dp))
                if (state.withdrawalSecurityEnabled) {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 10.dp))
                    Spacer(modifier = Modifier.size(20.dp))
                    StepHeader(2, R.string.withdrawal_security)
                    StepCaption(R.string.withdrawal_confirm_identity)
                    // If user is null, a null phone number is passed on.
                    PhoneConfirm(state.user?.phoneNumber)
                    OtpEntry(
                        method = state.selectedWithdrawalMethod,
                        onEvent = onEvent,
                        timeLeft = state.remainingTimeToResend,
                    )
                    // In security mode this row replaces the plain submit button and receives the
                    // whole state rather than single fields.
                    WithdrawalActions(onEvent, state)
                } else {
                    // The label is resolved here because stringResource is composable and cannot
                    // be called inside the onClick lambda.
                    val s = stringResource(R.string.withdrawal_submit)
                    // Sends the method from the state this content was built with.
                    PrimaryButton(
                        modifier =
                            Modifier
                                .padding(16.dp)
                                .fillMaxWidth(0.7f)
                                .align(Alignment.CenterHorizontally),
                        text = s,
                        shape = RoundedCornerShape(10.dp),
                        isEnabled = state.isSubmitButtonEnabled,
                        onClick = {
                            onEvent(WithdrawalViewEvent.WithdrawalSubmit(state.selectedWithdrawalMethod))
                        },
                    )
                }
                Spacer(modifier = Modifier.size(20.dp))
            }
            // The request dialog stays open while loading and once there is a result
            val openDialog = remember { mutableStateOf(false) }
            // Overwritten on every recomposition, so the flag mirrors the state. For example,
            // isLoading true gives true; once all three fields are false or null, it returns to
            // false even if the dialog changed it. remember only keeps one MutableState instance
            // for the dialog to observe.
            openDialog.value = state.isSuccessful || state.failure != null || state.isLoading
            // The dialog uses TelvifenTheme, not the surrounding DSTheme.
            TelvifenTheme {
                WalletWithdrawalRequestDialogCompose(
                    onPaymentRequestAcknowledged = {
                        if (state.isSuccessful) {
                            onEvent(WithdrawalViewEvent.DismissSuccessClick)
                        } else {
                            onEvent(WithdrawalViewEvent.DismissErrorClick)
                        }
                    },
                    showDialog = openDialog,
                    isLoading = state.isLoading,
                    isSuccess = state.isSuccessful,
                    error = state.failure,
                )
            }
        }
    }
}
