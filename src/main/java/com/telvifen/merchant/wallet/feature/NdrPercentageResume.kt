/*
 * Wraps a nullable-Int continuation as a success callback, passing null or the value through
 * unchanged.
 */
package com.telvifen.merchant.wallet.feature

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class NdrPercentageResume(private val continuation: Continuation<Int?>) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
            continuation.resume(integer)
    }
}
