/*
 * Shows a filter sheet body with a title, one radio row for each FilterableTransactionType value,
 * and an apply button. The selection is held by the caller: selectedType comes in and each row
 * reports its type through onToggle. The checked row only moves once the caller passes back the
 * new value.
 */
package com.telvifen.merchant.feature.wallet.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.base.compose.RadioButton
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.wallet.feature.FilterableTransactionType

/**
 * Picks one transaction type. A pick is only reported through onToggle; the list is filtered once
 * onApply is tapped.
 */
@Composable
fun TransactionTypeFilterBottomSheet(
    selectedType: FilterableTransactionType,
    onToggle: (FilterableTransactionType) -> Unit,
    onApply: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.wallet_transaction_filter_title),
            color = DSTheme.colors.content.light,
            style = DSTheme.typography.heading2.bold,
        )
        // The labels are rebuilt on every composition. getValue throws for a type that has no
        // entry, so each new FilterableTransactionType value needs a label added here.
        val labels = mapOf(
            FilterableTransactionType.All to stringResource(R.string.wallet_transaction_filter_type_all),
            FilterableTransactionType.Positive to stringResource(R.string.wallet_transaction_filter_type_positive),
            FilterableTransactionType.Negative to stringResource(R.string.wallet_transaction_filter_type_negative),
        )
        // Rows follow the order of values(), not the order of the map. Each row passes the type
        // itself and gets its label through stringFromItem.
        FilterableTransactionType.values().forEach { type ->
            RadioButton(
                text = type,
                selectedValue = selectedType,
                stringFromItem = { labels.getValue(it) },
                onClickListener = onToggle,
            )
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.wallet_transaction_filter_apply),
            onClick = onApply,
        )
    }
}
