/*
 * Wraps a Unit continuation as a no-argument callback that resumes the suspended caller.
 */
package com.telvifen.merchant.wallet.feature

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AuthWalletResumeWithUnit(private val cont: Continuation<Unit>) : Function0<Unit> {
    override fun invoke() {
            cont.resume(Unit)
    }
}
