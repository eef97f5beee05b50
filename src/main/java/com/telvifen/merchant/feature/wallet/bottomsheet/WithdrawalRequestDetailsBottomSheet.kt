/*
 * Shows one withdrawal request from a PaymentHistory as a centered title, a list of labeled rows
 * and a full-width button. It holds no state: every value is read from the passed record, and the
 * caller decides through onOkClick what pressing the button does.
 */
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
		// Without fillMaxWidth this Column is only as wide as its widest row, so the outer Column
		// centers the block while Start keeps the rows left-aligned inside it; spacedBy adds 12dp
		// only between rows.
		Column(
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.Start,
		) {
			DataRow(
				label = stringResource(R.string.wallet_withdrawal_request_details_date),
				value = withdrawalRequest.date,
			)
			// Amount and currency text are joined by one space, so an amount of 150 with a
			// localized currency text of "X" shows "150 X".
			DataRow(
				label = stringResource(R.string.wallet_withdrawal_request_details_amount),
				value = "${withdrawalRequest.amount} ${withdrawalRequest.currency.localizedCurrency()}",
			)
			DataRow(
				label = stringResource(R.string.wallet_withdrawal_request_details_method),
				value = withdrawalRequest.paymentWay,
			)
			DataRow(
				label = stringResource(R.string.wallet_withdrawal_request_details_recipient),
				value = withdrawalRequest.phone,
			)
			// The text comes from the status value's toString and the color from displayColor, so
			// both follow the same status.
			DataRow(
				label = stringResource(R.string.wallet_withdrawal_request_details_status),
				value = "${withdrawalRequest.status}",
				valueColor = withdrawalRequest.status.displayColor(),
			)
			// A null reject reason shows "-", so the row always has a value.
			DataRow(
				label = stringResource(R.string.wallet_withdrawal_request_details_rejection_reason),
				value = "${withdrawalRequest.rejectReason ?: "-"}",
			)
		}
		Spacer(modifier = Modifier.height(32.dp))
		// This modifier fills the outer Column's padded width, so the button is wider than the row
		// block.
		SecondaryButton(
			modifier = Modifier.fillMaxWidth(),
			text = stringResource(R.string.wallet_withdrawal_request_details_okay),
			onClick = onOkClick,
		)
	}
}
