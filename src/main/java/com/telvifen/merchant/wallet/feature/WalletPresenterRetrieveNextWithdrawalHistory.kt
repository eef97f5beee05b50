/*
 * Fetches the next withdrawal page as a suspending call. Unlike the presenter's launching method,
 * it runs in the caller's coroutine and returns only after the page has loaded, so a paginate
 * failure is thrown to the caller. Items reach state only while the currency is still selected.
 */
package com.telvifen.merchant.wallet.feature

import com.badoo.reaktive.single.subscribe
import com.soywiz.klock.TimeSpan
import com.telvifen.country.model.Currency
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

private suspend fun WalletPresenter.retrieveNextWithdrawalHistory(currencyCode: Currency? = null) {
    val currency = currencyCode ?: state.value.selectedWalletCountry.currency
    // Returns without fetching when no handler exists for that currency.
    val pagination = withdrawalPaginationHandlers[currency] ?: return
    val (page, pageSize) = pagination.info()
    val input = WithdrawalPaginatorInput(
        page = page,
        pageSize = pageSize,
        currency = currency,
        startDate = state.value.startDate.startOfDay,
        // The end of the range covers the whole selected end day
        endDate = state.value.endDate.startOfDay + TimeSpan.fromDays(1),
        selectedWithdrawalStatuses = state.value.appliedWithdrawalStatuses,
    )
    suspendCoroutine<Unit> { cont -> pagination.paginate(input).subscribe(onError = { cont.resumeWithException(it) }, onSuccess = { cont.resume(Unit) }) }
    if (state.value.selectedWalletCountry.currency == currency) {
        updateState(state.value.copy(paymentHistory = pagination.items()))
    }
}
