/*
 * Wraps any continuation as an error callback; invoking it resumes the suspended caller by
 * throwing p1.
 */
package com.telvifen.merchant.wallet.feature

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class HasWalletAuthResumeWithFailure<T>(private val continuation: Continuation<T>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
            continuation.resumeWithException(p1)
    }
}
