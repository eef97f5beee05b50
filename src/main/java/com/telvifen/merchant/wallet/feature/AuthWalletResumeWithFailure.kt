/*
 * Turns a continuation into an error callback that ends the suspended call.
 */
package com.telvifen.merchant.wallet.feature

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class AuthWalletResumeWithFailure<T>(private val continuation: Continuation<T>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
            // The waiting caller sees p1 rethrown.
            continuation.resumeWithException(p1)
    }
}
