/*
 * Failure callback for a Country-typed continuation; the coroutine resumes by throwing the given
 * Throwable rather than receiving a Country.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.country.model.Country
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

private class CountryResumeWithException(
    private val continuation: Continuation<Country>
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        continuation.resumeWithException(t)
    }
}
