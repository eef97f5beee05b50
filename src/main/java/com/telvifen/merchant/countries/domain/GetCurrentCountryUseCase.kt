/*
 * Turns the repository's Maybe selected country into a suspend call. The coroutine stays suspended
 * until the converted Single either succeeds or fails.
 */
package com.telvifen.merchant.countries.domain

import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.subscribe
import com.telvifen.country.model.Country
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Each call makes a fresh subscription to getSelectedCountry. Because the Single signals success
 * or error exactly once, the continuation is resumed exactly once.
 */
class GetCurrentCountryUseCase(private val countriesRepository: CountriesRepository) {

    /**
     * Resumes with the selected country or throws its error. An empty selection throws
     * NoSuchElementException (asSingleOrError).
     */
    suspend operator fun invoke(): Country =
        suspendCoroutine { continuation ->
            countriesRepository.getSelectedCountry().asSingleOrError().subscribe(
                onError = { continuation.resumeWithException(it) },
                onSuccess = {
                    continuation.resume(it)
                }
            )
        }
}
