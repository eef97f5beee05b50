/*
 * Renders the result of a wallet withdrawal request as a dialog. It hands the loading and success
 * flags, the shared showDialog state and two content builders to LoadSuccessErrorDialogCompose.
 * The success body shows fixed texts. The error body picks its description from the optional
 * WithdrawalError. Both bodies end in an OK button that only calls onPaymentRequestAcknowledged,
 * so the caller must react to that callback.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TelvifenButton
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.merchant.compose.base.LoadSuccessErrorDialogCompose
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState.WithdrawalError

/**
 * showDialog is a MutableState owned by the caller and forwarded unchanged; this function never
 * writes to it. error defaults to null, which selects the generic failure description.
 */
@Composable
fun WalletWithdrawalRequestDialogCompose(
	onPaymentRequestAcknowledged: () -> Unit,
	showDialog: MutableState<Boolean>,
	isLoading: Boolean,
	isSuccess: Boolean,
	error: WithdrawalError? = null
) {
	// Which lambda is displayed depends on isLoading and isSuccess as interpreted by
	// LoadSuccessErrorDialogCompose; both lambdas are built with the same padding and layout.
	LoadSuccessErrorDialogCompose(
		showDialog = showDialog,
		isLoading = isLoading,
		isSuccess = isSuccess,
		successDialog = {
			Column(
				modifier =
				Modifier.padding(
					start = 20.dp,
					top = 0.dp,
					end = 20.dp,
					bottom = 25.dp
				),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// Each 15 dp spacer separates the title, description and button, including above
				// the title since top padding is zero.
				Spacer(Modifier.height(15.dp))
				Text(
					StringsResource.WithdrawalRequestSuccessful.stringValue(),
					modifier = Modifier.align(Alignment.CenterHorizontally),
					fontSize = 18.sp,
					fontWeight = FontWeight.Medium,
					textAlign = TextAlign.Center
				)
				Spacer(Modifier.height(15.dp))
				Text(
					StringsResource.YourWithdrawalRequestHasBeenSuccessfullyPlace.stringValue(),
					modifier = Modifier.align(Alignment.CenterHorizontally),
					color = TextGrayLight,
					fontSize = 14.sp,
					fontWeight = FontWeight.Normal,
					textAlign = TextAlign.Center
				)
				Spacer(Modifier.height(15.dp))
				// The button does not hide the dialog itself; dismissal depends on what the caller
				// does in onPaymentRequestAcknowledged.
				TelvifenButton(
					onClick = { onPaymentRequestAcknowledged() },
					modifier = Modifier.fillMaxWidth()
				) {
					Text(
						text = StringsResource.Ok.stringValue(),
						modifier = Modifier
					)
				}
			}
		},
		errorDialog = {
			Column(
				modifier =
				Modifier.padding(
					start = 20.dp,
					top = 0.dp,
					end = 20.dp,
					bottom = 25.dp
				),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				Spacer(Modifier.height(15.dp))
				Text(
					text = StringsResource.WithdrawalRequestFailed.stringValue(),
					modifier = Modifier.align(Alignment.CenterHorizontally),
					fontSize = 18.sp,
					fontWeight = FontWeight.Medium
				)
				Spacer(Modifier.height(15.dp))
				
				// The when is on a nullable value, so null and any case not listed fall to else.
				// For example, WrongOtp gives withdrawal_error_wrong_otp, while a null error gives
				// withdrawal_request_failed_description. That fallback is read from the
				// localization module's R rather than the merchant module's R.
				val messageId = when (error) {
					WithdrawalError.InsufficientProfit -> com.telvifen.merchant.R.string.withdrawal_error_insufficient_profit
					WithdrawalError.InvalidAmount -> com.telvifen.merchant.R.string.withdrawal_error_invalid_amount
					WithdrawalError.WrongOtp -> com.telvifen.merchant.R.string.withdrawal_error_wrong_otp
					WithdrawalError.OtpExpired -> com.telvifen.merchant.R.string.withdrawal_error_otp_expired
					WithdrawalError.OtpLimitExceeded -> com.telvifen.merchant.R.string.withdrawal_error_otp_exceeded
					WithdrawalError.OtpAlreadyVerified -> com.telvifen.merchant.R.string.withdrawal_error_otp_verified
					WithdrawalError.Generic -> com.telvifen.merchant.R.string.withdrawal_error_generic
					else -> com.telvifen.merchant.localization.R.string.withdrawal_request_failed_description
				}
				
				// The id is resolved through stringResource during composition, unlike the other
				// texts, which use stringValue on StringsResource entries.
				Text(
					text = stringResource(messageId),
					modifier = Modifier.align(Alignment.CenterHorizontally),
					color = TextGrayLight,
					fontSize = 14.sp,
					fontWeight = FontWeight.Normal,
					textAlign = TextAlign.Center
				)
				Spacer(Modifier.height(15.dp))
				TelvifenButton(
					onClick = { onPaymentRequestAcknowledged() },
					modifier = Modifier.fillMaxWidth()
				) {
					Text(
						text = StringsResource.Ok.stringValue(),
						modifier = Modifier
					)
				}
			}
		}
	)
}

@Preview
@Composable
private fun WalletSuccessfulDialogComposePreview() {
	TelvifenTheme {
		// The preview passes a pre-set true showDialog state, isSuccess = true and no error, so
		// only the success body is exercised.
		WalletWithdrawalRequestDialogCompose(
			{},
			mutableStateOf(true),
			isLoading = false,
			isSuccess = true
		)
	}
}
