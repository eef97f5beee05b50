/*
 * Callback wrapper that resumes a coroutine suspended on a Country lookup with the delivered
 * value.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.country.model.Country
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class CountryResume(
    private val continuation: Continuation<Country>
) : (Country) -> Unit {
    override fun invoke(value: Country) {
        continuation.resume(value)
    }
}
