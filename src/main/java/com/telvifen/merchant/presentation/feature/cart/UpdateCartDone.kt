/*
 * Zero-argument completion callback that resumes a Unit continuation, letting a suspended cart
 * update return normally.
 */
package com.telvifen.merchant.presentation.feature.cart

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class UpdateCartDone(
    private val emitter: Continuation<Unit>
) : () -> Unit {
    override fun invoke() {
        emitter.resume(Unit)
    }
}
