/*
 * Resumes a coroutine suspended while waiting for displayable wallet transactions, returning the
 * given list to it.
 */
package com.telvifen.merchant.wallet.feature

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private fun resumeWithTransactions(
    cont: Continuation<List<DisplayableWalletTransaction>>,
    transactions: List<DisplayableWalletTransaction>,
) {
    cont.resume(transactions)
}
