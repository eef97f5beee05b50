/*
 * Error path for the VatResult continuation: the Throwable it gets surfaces as an exception at the
 * point where the coroutine suspended.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.countries.domain.VatResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

private class CountryVatResumeWithException(
    private val continuation: Continuation<VatResult>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        continuation.resumeWithException(t)
    }
}
