/*
 * Failure counterpart for the variant-list continuation: the received Throwable is thrown to the
 * suspended coroutine instead of returning a list.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.presentation.model.DisplayableVariant
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

private class CheckDiscountedVariantsResumeWithException(
    private val continuation: Continuation<List<DisplayableVariant>>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        continuation.resumeWithException(t)
    }
}
