/*
 * Loads the next page of wallet transactions for a currency by bridging a Reaktive Single into a
 * suspend call, then publishes the paginator's items() list to state.
 */
package com.telvifen.merchant.wallet.feature

import com.badoo.reaktive.single.subscribe
import com.telvifen.country.model.Currency

import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun WalletPresenter.retrieveNextTransactionHistory(
    currency: Currency?,
) {
    // A null currency falls back to the wallet currency currently selected in state.
    val finalCurrency = currency ?: state.value.selectedWalletCountry.currency
    // If no paginator exists for the currency, nothing is loaded or published.
    transactionPaginationHandlers[finalCurrency]?.run {
        info().let { (page, pageSize) ->
            WalletTransactionsPaginatorInput(
                page,
                pageSize,
                finalCurrency,
                state.value.startDate.startOfDay,
                state.value.endDate.startOfDay,
                selectedTransactionType,
            )
        }.let { input: WalletTransactionsPaginatorInput ->
            suspendCoroutine<List<DisplayableWalletTransaction>> {
                // On error the exception propagates to the caller and state is not updated.
                paginate(input).subscribe(
                    onError = { error -> it.resumeWithException(error) },
                    onSuccess = TransactionHistoryResume(it),
                )
            }
        }.also {
            // Only publish the page if the user is still viewing the same wallet currency
            if (state.value.selectedWalletCountry.currency == finalCurrency) {
                updateState(state.value.copy(items = items()))
            }
        }
    }
}
