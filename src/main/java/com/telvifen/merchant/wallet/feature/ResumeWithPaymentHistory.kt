/*
 * Resumes a coroutine suspended while waiting for payment history, handing it the given list as
 * its result.
 */
package com.telvifen.merchant.wallet.feature

import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private fun resumeWithPaymentHistory(
    continuation: Continuation<List<PaymentHistory>>,
    paymentHistory: List<PaymentHistory>,
) {
    continuation.resume(paymentHistory)
}
