/*
 * Error callback that resumes a DisplayableVariant continuation by throwing the received
 * Throwable, so the suspended caller sees the failure.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.presentation.model.DisplayableVariant
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class FailWithVariant(private val continuation: Continuation<DisplayableVariant>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        continuation.resumeWithException(p1)
    }
}
