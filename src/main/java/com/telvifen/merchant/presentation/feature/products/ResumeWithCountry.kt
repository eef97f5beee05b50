/*
 * Success callback that resumes a Country continuation with the received value, bridging a
 * callback into suspension.
 */
package com.telvifen.merchant.presentation.feature.products

import com.telvifen.country.model.Country
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeWithCountry(private val continuation: Continuation<Country>) : (Country) -> Unit {
    override fun invoke(p1: Country) {
        continuation.resume(p1)
    }
}
