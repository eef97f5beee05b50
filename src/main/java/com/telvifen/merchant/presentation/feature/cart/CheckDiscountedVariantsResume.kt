/*
 * Adapts a continuation into a callback that resumes the waiting coroutine with the displayable
 * variant list; call it at most once.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.presentation.model.DisplayableVariant
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class CheckDiscountedVariantsResume(
    private val continuation: Continuation<List<DisplayableVariant>>
) : (List<DisplayableVariant>) -> Unit {
    override fun invoke(items: List<DisplayableVariant>) {
        continuation.resume(items)
    }
}
