/*
 * Wraps a Boolean continuation as a success callback, resuming the suspended caller with the
 * received value.
 */
package com.telvifen.merchant.wallet.feature

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class HasWalletAuthResume(private val continuation: Continuation<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(data: Boolean) {
            continuation.resume(data)
    }
}
