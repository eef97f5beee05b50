/*
 * Wraps a continuation as an error callback, rethrowing the received Throwable inside the waiting
 * coroutine.
 */
package com.telvifen.merchant.wallet.feature

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class NdrPercentageResumeWithFailure<T>(private val continuation: Continuation<T>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
            continuation.resumeWithException(p1)
    }
}
