/*
 * Error callback that resumes a Country continuation by throwing the received Throwable at its
 * suspension point.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.country.model.Country
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class FailWithCountry(private val continuation: Continuation<Country>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        continuation.resumeWithException(p1)
    }
}
