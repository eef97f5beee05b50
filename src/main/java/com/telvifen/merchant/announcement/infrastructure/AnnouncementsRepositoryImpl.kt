/*
 * Serves announcement banners from the API, keeps only mobile entries mapped to domain models, and
 * caches that list in memory. A subscription to preferred-country changes clears the cache and
 * bumps a generation counter, so a request begun before a change does not store results for the
 * old country.
 */
package com.telvifen.merchant.announcement.infrastructure

import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import com.telvifen.merchant.announcement.domain.AnnouncementsRepository
import com.telvifen.merchant.announcement.domain.model.Announcement
import com.telvifen.merchant.announcement.infrastructure.api.AnnouncementsApi
import com.telvifen.merchant.announcement.infrastructure.api.transform
import com.telvifen.merchant.countries.domain.CountriesRepository

internal class AnnouncementsRepositoryImpl(
    private val announcementsApi: AnnouncementsApi,
    countriesRepository: CountriesRepository
) :
    AnnouncementsRepository {

    private var announcementsCache: List<Announcement>? = null

    private var cacheGeneration = 0

    init {
        countriesRepository.observePreferredCountryChange().subscribe {
            cacheGeneration++
            announcementsCache = null
        }
    }

    override fun getAnnouncementsBanner(): Single<List<Announcement>> {
        // Captured when the Single is built; if a country change raises cacheGeneration while the
        // request runs, say from 0 to 1, the list is still emitted but not cached.
        val generation = cacheGeneration
        return announcementsCache?.let {
            singleOf(it)
        } ?: announcementsApi.getAnnouncements().map {
            it.filter { it.isMobile }.map { it.transform() }
        }.doOnAfterSuccess {
            if (generation == cacheGeneration) {
                announcementsCache = it
            }
        }
    }
}
