/*
 * Wraps a continuation as a success callback for payment history, resuming the suspended caller
 * with the received list unchanged.
 */
package com.telvifen.merchant.wallet.feature

import com.telvifen.merchant.wallet.domain.model.PaymentHistory

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class WithdrawalHistoryResume(
    private val continuation: Continuation<List<PaymentHistory>>,
) : Function1<List<PaymentHistory>, Unit> {
    override fun invoke(p1: List<PaymentHistory>) {
        continuation.resume(p1)
    }
}
