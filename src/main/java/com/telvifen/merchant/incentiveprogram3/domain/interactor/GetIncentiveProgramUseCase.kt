/*
 * Gets the selected country from a Reaktive Maybe by bridging it into a coroutine, then asks the
 * incentive program repository for that country's program. If the Maybe completes empty, invoke
 * returns null without calling the repository. An error from the Maybe is rethrown from invoke.
 */
package com.telvifen.merchant.incentiveprogram3.domain.interactor

import com.badoo.reaktive.maybe.subscribe
import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.incentiveprogram3.domain.IncentiveProgramRepository
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetIncentiveProgramUseCase(
    private val repository: IncentiveProgramRepository,
    private val countriesRepository: CountriesRepository,
) {
    suspend operator fun invoke(): IncentiveProgram? {
        // Each of the three Maybe outcomes resumes the continuation once. Success passes the
        // country, and completion without a value passes null.
        val country = suspendCoroutine<Country?> { cont ->
            countriesRepository.getSelectedCountry().subscribe(
                onSuccess = cont::resume,
                onError = cont::resumeWithException,
                onComplete = { cont.resume(null) },
            )
        }

        return country?.let { repository.getProgram(it) }
    }
}
