/*
 * Maps the dynamic incentive API's responses to domain challenges, attaching the stored country
 * and, except for history, the current locale. Every call except isEnabled requires a stored
 * country, while isEnabled treats a missing one as disabled.
 */
package com.telvifen.merchant.dynamicincentive.data

import com.telvifen.country.model.Country
import com.telvifen.country.model.KSA
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.dynamicincentive.data.remote.mapper.toDomain
import com.telvifen.merchant.dynamicincentive.data.remote.mapper.toRemote
import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.dynamicincentive.domain.models.ChallengeHistory
import com.telvifen.merchant.dynamicincentive.domain.models.Feedback
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.localepreference.domain.LocaleManager

internal class DynamicIncentiveRepositoryImpl(
    private val api: DynamicIncentiveApi,
    private val localeManager: LocaleManager,
    private val featureManager: FeatureManager,
    private val countryPreferenceManager: CountryPreferenceManager
) : DynamicIncentiveRepository {
    /**
     * requireNotNull throws IllegalArgumentException when no country is stored, so callers fail
     * before any mapping starts.
     */
    private fun getCountry(): Country {
        val currentCountry = countryPreferenceManager.getCurrentCountry()
        requireNotNull(currentCountry) { "Country should always be set when getting a Dynamic Incentive" }
        return currentCountry
    }

    override suspend fun getChallenges(): List<Challenge> {
        val country = getCountry()
        // The locale is read once per call, so all items in one response share it.
        val locale = localeManager.locale.value
        return api.getChallenges().map { it.toDomain(locale, country) }
    }

    override suspend fun acceptChallenge(challengeId: String): List<Challenge> {
        val country = getCountry()
        val locale = localeManager.locale.value
        // Returns only the accepted challenge wrapped in a one-element list, not a refreshed list
        // of all challenges.
        return listOf(api.acceptChallenge(challengeId).toDomain(locale, country))
    }

    override suspend fun declineChallenge(challengeId: String): List<Challenge> {
        // The decline response is ignored and the full list is fetched again; if the decline call
        // throws, the refetch is skipped.
        api.declineChallenge(id = challengeId)
        return getChallenges()
    }

    override suspend fun sendFeedback(
        challengeId: String,
        feedback: Feedback
    ) {
        api.sendFeedback(challengeId, feedback.toRemote())
    }

    override suspend fun isEnabled(): Boolean {
        val country = countryPreferenceManager.getCurrentCountry()
        // The country is read without requireNotNull, so a missing country gives false instead of
        // throwing.
        return featureManager.isDynamicIncentiveEnabled && country is KSA
    }

    override suspend fun getChallengesHistory(): List<ChallengeHistory> {
        val country = getCountry()
        return api.getChallengesHistory().map { it.toDomain(country) }
    }
}
