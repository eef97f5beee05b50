package com.telvifen.merchant.feature.wallet.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.SecondaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.bottomsheet.DataRow
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.feature.wallet.displayColor
import com.telvifen.merchant.wallet.domain.model.PaymentHistory

/**
 * Shows the details of one withdrawal request. onOkClick is its only action, so closing the sheet
 * is up to the caller.
 */
@Composable
fun WithdrawalRequestDetailsBottomSheet(
	withdrawalRequest: PaymentHistory,
	onOkClick: () -> Unit,
) {
	Column(
		modifier = Modifier.fillMaxWidth().padding(
			horizontal = 22.dp,
			vertical = 32.dp,
		),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Text(
			text = stringResource(R.string.wallet_withdrawal_request_details),
			color = DSTheme.colors.content.light,
			style = DSTheme.typography.heading2.bold,
		)
		Spacer(modifier = Modifier.height(20.dp))
		// Rows align to the start while the title and button stay centered, with 12dp between
		// rows.
		Column(
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start,
		) {
			DataRow(
				dataTitle = stringResource(R.string.wallet_withdrawal_request_details_date),
				data = withdrawalRequest.date,
			)
			DataRow(
				dataTitle = stringResource(R.string.wallet_withdrawal_request_details_amount),
				data = "${withdrawalRequest.amount} ${localizedCurrency(withdrawalRequest.currency)}",
			)
			DataRow(
				dataTitle = stringResource(R.string.wallet_withdrawal_request_details_method),
				data = withdrawalRequest.paymentWay,
			)
			DataRow(
				dataTitle = stringResource(R.string.wallet_withdrawal_request_details_recipient),
				data = withdrawalRequest.phone,
			)
			// Both the label text (from the status's string form) and its color come from the same
			// status value, so they always stay in step.
			DataRow(
				dataTitle = stringResource(R.string.wallet_withdrawal_request_details_status),
				data = "${withdrawalRequest.status}",
				color = displayColor(withdrawalRequest.status),
			)
			// When no rejection reason is set, "-" is shown, so this row always appears instead of
			// disappearing for requests without one.
			DataRow(
				dataTitle = stringResource(R.string.wallet_withdrawal_request_details_rejection_reason),
				data = "${withdrawalRequest.rejectReason ?: "-"}",
			)
		}
		Spacer(modifier = Modifier.height(32.dp))
		SecondaryButton(
			modifier = Modifier.fillMaxWidth(),
			text = stringResource(R.string.wallet_withdrawal_request_details_okay),
			onClick = onOkClick,
		)
	}
}
