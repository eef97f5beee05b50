/*
 * Builds the lazy-list rows of the two wallet tabs as LazyListScope extensions, so the caller
 * places them inside its own lazy list. Each page starts with a PageFilters row holding two date
 * fields and a filter button, adds an empty-state row when it has no items, and then adds its
 * items through itemsWithPagination together with the next-page callback. Date picks, filter
 * clicks and item clicks are only forwarded; the dates and the look of the filter come back in
 * through the caller's parameters. TransactionRow draws a single transaction, with its amount
 * coloured by type.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soywiz.klock.Date
import com.telvifen.base.compose.DatePicker
import com.telvifen.base.compose.itemsWithPagination
import com.telvifen.base.compose.rememberDialogState
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.ComposeWalletTransaction
import com.telvifen.merchant.compose.base.DatePickerField
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.utils.DateTools.display
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.feature.DisplayableWalletTransaction

/**
 * Rows of the transactions tab: the date range and type filter, then the transactions. Composing
 * the last row asks for the next page.
 */
internal fun LazyListScope.TransactionsPage(
    items: List<DisplayableWalletTransaction>,
    startDate: Date,
    endDate: Date,
    onStartDateClick: (Date) -> Unit,
    onEndDateClick: (Date) -> Unit,
    onFilterClick: () -> Unit,
    onScrollReachedBottom: () -> Unit,
    onItemClick: (DisplayableWalletTransaction) -> Unit,
) {
    // The filters are the first row, so they scroll away with the list.
    item {
        PageFilters(
            startDate = startDate,
            endDate = endDate,
            onStartDateSelect = onStartDateClick,
            onEndDateSelect = onEndDateClick,
            filterLabel = stringResource(R.string.wallet_transaction_filter_title),
            isFilterColoured = false,
            onFilterClick = onFilterClick,
        )
    }
    // The empty-state row appears below the filters only when the list is empty, so the filters
    // can still be reached when there are no results.
    if (items.isEmpty()) {
        item { ComposeEmptyWalletTransactions() }
    }
    // onScrollReachedBottom is a plain callback, so it is wrapped in a lambda for
    // onNextPageRequest, while the withdrawals page passes its composable callback unchanged; the
    // item index is ignored.
    itemsWithPagination(items = items, onNextPageRequest = { onScrollReachedBottom() }) { _, transaction ->
        TransactionRow(transaction = transaction, onClick = TransactionItemClick(onItemClick, transaction))
    }
}

/**
 * Rows of the withdrawals tab: the date range and status filter, then the withdrawal requests.
 * The filter button is coloured and shows the count while a status filter is applied.
 */
internal fun LazyListScope.WithdrawalsPage(
    items: List<PaymentHistory>,
    isStatusFilterColoured: Boolean,
    selectedStatusCount: Int,
    startDate: Date,
    endDate: Date,
    onFilterClick: () -> Unit,
    onStartDateSelect: (Date) -> Unit,
    onEndDateSelect: (Date) -> Unit,
    onItemClick: (PaymentHistory) -> Unit,
    onNextPageRequest: @Composable () -> Unit,
) {
    item {
        // isStatusFilterColoured sets both the colour and the label. With it set and
        // selectedStatusCount 3, the label is the filtered title followed by " (3)"; without it
        // the empty title is shown and the count is ignored.
        PageFilters(
            startDate = startDate,
            endDate = endDate,
            onStartDateSelect = onStartDateSelect,
            onEndDateSelect = onEndDateSelect,
            filterLabel = if (isStatusFilterColoured) {
                "${stringResource(R.string.wallet_withdrawal_filter_title_filtered)} ($selectedStatusCount)"
            } else {
                stringResource(R.string.wallet_withdrawal_filter_title_empty)
            },
            isFilterColoured = isStatusFilterColoured,
            onFilterClick = onFilterClick,
        )
    }
    if (items.isEmpty()) {
        item { ComposeEmptyWalletTransactions() }
    }
    // ComposeWalletTransaction is given only the item, so the click is added by the surrounding
    // Box.
    itemsWithPagination(items = items, onNextPageRequest = onNextPageRequest) { _, withdrawal ->
        Box(modifier = Modifier.clickable(onClick = WithdrawalSelectAction(onItemClick, withdrawal))) {
            ComposeWalletTransaction(withdrawal)
        }
    }
}

/**
 * Filter block shared by both pages. It holds no dates of its own: a pick is passed to
 * onStartDateSelect or onEndDateSelect, and the fields show a new date only after the caller
 * passes it back in.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun PageFilters(
    startDate: Date,
    endDate: Date,
    onStartDateSelect: (Date) -> Unit,
    onEndDateSelect: (Date) -> Unit,
    filterLabel: String,
    isFilterColoured: Boolean,
    onFilterClick: () -> Unit,
) {
    // Each date has its own dialog state, closed at first; the field and the DatePicker at the end
    // share it, which links each field to its dialog.
    val startDateDialog = rememberDialogState(false)
    val endDateDialog = rememberDialogState(false)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The fields show dates formatted by display(), while the pickers below start from the
            // raw Date values.
            DatePickerField(
                modifier = Modifier.weight(1f),
                dialogState = startDateDialog,
                initialDate = startDate.display(),
                text = StringsResource.FromDate,
            )
            DatePickerField(
                modifier = Modifier.weight(1f),
                dialogState = endDateDialog,
                initialDate = endDate.display(),
                text = StringsResource.ToDate,
            )
        }
        Text(
            text = filterLabel,
            modifier = Modifier
                .background(
                    if (isFilterColoured) DSTheme.colors.main.primaryExtraLight else DSTheme.colors.background.light,
                    DSTheme.shapes.small,
                )
                .clickable(onClick = onFilterClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            style = DSTheme.typography.body2.bold,
            color = if (isFilterColoured) DSTheme.colors.main.primaryDark else DSTheme.colors.content.main,
        )
    }
    // Each dialog opens on the date currently passed in rather than on the last pick, and it
    // reports the pick through the matching callback.
    DatePicker(dialogState = startDateDialog, initDate = startDate, onDatePicked = onStartDateSelect)
    DatePicker(dialogState = endDateDialog, initDate = endDate, onDatePicked = onEndDateSelect)
}

/**
 * One transaction row, with the category name and date in a weighted column on the left that
 * pushes the amount to the right edge.
 */
@Composable
private fun TransactionRow(transaction: DisplayableWalletTransaction, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = transaction.category.localizedName(),
                style = DSTheme.typography.body2.bold,
                color = DSTheme.colors.content.main,
            )
            Text(
                text = transaction.date,
                style = DSTheme.typography.caption,
                color = DSTheme.colors.content.medium,
            )
        }
        // The amount reads as signedAmount, a space and the localized currency. It uses the
        // success colour for Positive and the error colour for Negative, and because the when is
        // an expression, any new TransactionType needs a colour here.
        Text(
            text = "${transaction.signedAmount} ${transaction.currency.localizedCurrency()}",
            style = DSTheme.typography.body2.bold,
            color = when (transaction.type) {
                TransactionType.Positive -> DSTheme.colors.semantic.success.content
                TransactionType.Negative -> DSTheme.colors.semantic.error.content
            },
        )
    }
}
