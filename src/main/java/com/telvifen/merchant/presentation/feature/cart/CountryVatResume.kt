/*
 * Success callback that resumes a coroutine waiting for a VatResult, passing the result through
 * unchanged; it should fire only once.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.countries.domain.VatResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class CountryVatResume(
    private val continuation: Continuation<VatResult>
) : (VatResult) -> Unit {
    override fun invoke(vatResult: VatResult) {
        continuation.resume(vatResult)
    }
}
