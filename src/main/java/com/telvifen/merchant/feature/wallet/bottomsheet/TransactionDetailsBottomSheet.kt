/*
 * Renders the body of a bottom sheet for one wallet transaction: a heading, a column of label and
 * value rows, and an OK button. The rows read their data from the given
 * DisplayableWalletTransaction. The amount row is colored by the transaction's Positive or
 * Negative type. The detail row's label comes from a private extension that turns the detail type
 * into a string resource. The composable holds no state, and the OK button only passes its click
 * to the caller through onOkClick.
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
import com.telvifen.merchant.feature.wallet.localizedName
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.domain.model.WalletTransactionDetailType
import com.telvifen.merchant.wallet.domain.model.WalletTransactionDetails
import com.telvifen.merchant.wallet.feature.DisplayableWalletTransaction

@Composable
fun TransactionDetailsBottomSheet(transaction: DisplayableWalletTransaction, onOkClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.wallet_transaction_details),
            color = DSTheme.colors.content.light,
            style = DSTheme.typography.heading2.bold
        )
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DataRow(
                label = stringResource(R.string.wallet_withdrawal_request_details_date),
                value = transaction.date
            )

            // This when has no else branch, so it compiles only while Positive and Negative cover
            // every TransactionType, and a new case will need its own color here.
            val amountColor = when (transaction.type) {
                TransactionType.Positive -> DSTheme.colors.semantic.success.content
                TransactionType.Negative -> DSTheme.colors.semantic.error.content
            }
            // The sign comes from signedAmount, not from this code: a signedAmount of "-40.00" is
            // shown as "-40.00", then a space, then the localized currency text.
            DataRow(
                label = stringResource(R.string.wallet_transaction_details_amount),
                value = transaction.signedAmount + " " + transaction.currency.localizedCurrency(),
                valueColor = amountColor
            )
            DataRow(
                label = stringResource(R.string.wallet_transaction_details_type),
                value = transaction.category.localizedName()
            )
            // Unlike the other rows, the label here changes with the detail type, and the value is
            // the raw typeId with no formatting.
            DataRow(
                label = transaction.details.localizedType(),
                value = transaction.details.typeId
            )
            DataRow(
                label = stringResource(R.string.wallet_transaction_details_notes),
                value = transaction.notes
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.wallet_withdrawal_request_details_okay),
            onClick = onOkClick
        )
    }
}

@Composable
private fun WalletTransactionDetails.localizedType(): String {
    val id = when (type) {
        WalletTransactionDetailType.Order -> R.string.wallet_transaction_details_type_order
        WalletTransactionDetailType.Withdrawal -> R.string.wallet_transaction_details_type_withdrawal
        WalletTransactionDetailType.Compensation -> R.string.wallet_transaction_details_type_compensation
        // Unknown detail types get the generic "other" label rather than failing.
        WalletTransactionDetailType.Unknown -> R.string.wallet_transaction_details_type_other
    }
    return stringResource(id)
}
