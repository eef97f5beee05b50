/*
 * Wraps a continuation as the success callback for a transaction page request, resuming the
 * suspended caller with that list.
 */
package com.telvifen.merchant.wallet.feature

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TransactionHistoryResume(
    private val continuation: Continuation<List<DisplayableWalletTransaction>>,
) : Function1<List<DisplayableWalletTransaction>, Unit> {
    override fun invoke(p1: List<DisplayableWalletTransaction>) {
        continuation.resume(p1)
    }
}
