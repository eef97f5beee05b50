/*
 * Decides whether the pricing-range feature applies to the current merchant. The user id and the
 * selected country are fetched one after the other, with Reaktive callbacks bridged into
 * suspension. An "off" availability setting disables the feature. Otherwise the A/B rule, the
 * country list or the id list can each enable it.
 */
package com.telvifen.merchant.product.domain

import com.badoo.reaktive.maybe.subscribe
import com.badoo.reaktive.single.subscribe
import com.telvifen.merchant.auth.domain.interactor.GetUserUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class IsPricingRangeEnabledUseCase(
    private val featureManager: FeatureManager,
    private val getUser: GetUserUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase,
) {
    /**
     * Suspends until the user Single reports a result. An error resumes with an exception, which
     * propagates out of invoke.
     */
    private suspend fun getTelvifenId(): Long = suspendCoroutine { continuation ->
        getUser().subscribe(
            onSuccess = { continuation.resume(it.tagerId) },
            onError = { continuation.resumeWithException(it) },
        )
    }

    private suspend fun getUserCountryIso(): String = suspendCoroutine { continuation ->
        getSelectedCountry().subscribe(
            onSuccess = { continuation.resume(it.isoCode3) },
            onError = { continuation.resumeWithException(it) },
        )
    }

    /**
     * The country setting is a comma-separated list compared case-insensitively, so "abc,XYZ"
     * matches "ABC".
     */
    private fun isEnabledByCountry(featureManager: FeatureManager, countryIso: String): Boolean {
        val countries = featureManager.pricingRangeCountries.split(',').map { it.uppercase() }
        return countries.contains(countryIso.uppercase())
    }

    /**
     * Empty entries are skipped, but an entry that is not a number makes toLong throw.
     */
    private fun isEnabledByTelvifenId(featureManager: FeatureManager, telvifenId: Long): Boolean {
        return featureManager.pricingRangeTelvifenIds
            .split(',')
            .filter { it.isNotEmpty() }
            .map(String::toLong)
            .contains(telvifenId)
    }

    /**
     * With "odd", id 7 gives 7 % 2 == 1 and is enabled. "on" enables every id.
     */
    private fun isEnabledInABTest(featureManager: FeatureManager, telvifenId: Long): Boolean {
        return when (featureManager.pricingRangeAvailability.lowercase()) {
            "on" -> true
            "odd" -> telvifenId % 2 == 1L
            "even" -> telvifenId % 2 == 0L
            else -> false
        }
    }

    suspend operator fun invoke(): Boolean {
        val merchantTelvifenId = getTelvifenId()
        val countryIso = getUserCountryIso()
        val availability = featureManager.pricingRangeAvailability.lowercase()

        // Only an exact "off" short-circuits. Any other value still lets the country and id lists
        // enable the feature.
        if (availability == "off") return false

        return isEnabledInABTest(featureManager, merchantTelvifenId) ||
                isEnabledByCountry(featureManager, countryIso) ||
                isEnabledByTelvifenId(featureManager, merchantTelvifenId)
    }
}
