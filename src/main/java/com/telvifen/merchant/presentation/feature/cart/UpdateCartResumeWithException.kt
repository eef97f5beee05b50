/*
 * Failure callback for the same Unit continuation, so a failed cart update throws in the suspended
 * caller.
 */
package com.telvifen.merchant.presentation.feature.cart

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

private class UpdateCartResumeWithException(
    private val emitter: Continuation<Unit>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        emitter.resumeWithException(t)
    }
}
