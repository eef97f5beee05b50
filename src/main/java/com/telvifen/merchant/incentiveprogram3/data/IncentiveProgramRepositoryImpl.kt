/*
 * Serves a country's incentive program from an in-memory cache and, on a miss, fetches it
 * remotely, maps it with the user's locale and caches it. Each fetch also stores in settings
 * whether navigation to the program is enabled, which isNavigationToProgramEnabled reads back
 * without touching the network or cache.
 */
package com.telvifen.merchant.incentiveprogram3.data

import com.badoo.reaktive.single.blockingGet
import com.telvifen.country.model.Country
import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.incentiveprogram3.data.local.IncentiveProgramMemoryCache
import com.telvifen.merchant.incentiveprogram3.data.local.IncentiveProgramSettings
import com.telvifen.merchant.incentiveprogram3.data.remote.IncentiveProgramApi
import com.telvifen.merchant.incentiveprogram3.data.remote.mapper.transform
import com.telvifen.merchant.incentiveprogram3.domain.IncentiveProgramRepository
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram
import com.telvifen.merchant.localepreference.domain.LocaleManager

class IncentiveProgramRepositoryImpl(
    private val api: IncentiveProgramApi,
    private val cache: IncentiveProgramMemoryCache,
    private val settings: IncentiveProgramSettings,
    private val localeManager: LocaleManager
) : IncentiveProgramRepository {

    /**
     * A cached program is returned without a network call, so only a cache miss reaches
     * fetchFromApiAndCache.
     */
    override suspend fun getProgram(country: Country): IncentiveProgram? =
        cache.get(country) ?: fetchFromApiAndCache(country)

    override suspend fun isNavigationToProgramEnabled(): Boolean =
        settings.isNavigationToProgramEnabled()

    // A missing program disables navigation to it and yields null
    private suspend fun fetchFromApiAndCache(country: Country): IncentiveProgram? {
        return try {
            // The locale is needed before the response is mapped.
            val locale = localeManager.getUserLocale().blockingGet()
            val response = api.getIncentiveProgram()
            val program = response.transform(locale)
            cache.set(country, program)
            // Navigation is enabled only when the mapped program has a current program.
            settings.setNavigationToProgramEnabled(program.currentProgram != null)
            program
        } catch (_: ApiException.Client.NotFound) {
            settings.setNavigationToProgramEnabled(false)
            null
        }
    }
}
