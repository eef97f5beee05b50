/*
 * Success callback that resumes a DisplayableVariant continuation with the received variant,
 * letting a callback-based source end a suspension.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.merchant.presentation.model.DisplayableVariant
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeWithVariant(private val continuation: Continuation<DisplayableVariant>) : (DisplayableVariant) -> Unit {
    override fun invoke(p1: DisplayableVariant) {
        continuation.resume(p1)
    }
}
