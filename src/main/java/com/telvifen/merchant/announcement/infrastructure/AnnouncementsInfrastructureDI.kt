/*
 * Kodein module wiring the announcement infrastructure: HTTP API providers feed a repository that
 * also needs a countries repository.
 */
package com.telvifen.merchant.announcement.infrastructure

import com.telvifen.merchant.announcement.domain.AnnouncementsRepository
import com.telvifen.merchant.announcement.infrastructure.api.AnnouncementsApi
import com.telvifen.merchant.announcement.infrastructure.api.HttpClientAnnouncementsApi
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object AnnouncementsInfrastructureDI {

    val module = DI.Module("Announcement Infrastructure Module") {
        bindProvider { HttpClientAnnouncementsApi(httpClient = instance()) }
        bindProvider { AnnouncementsApi(httpClient = instance<HttpClientAnnouncementsApi>()) }
        // Bound as a singleton so its in-memory cache and country-change subscription are shared
        // by all callers rather than rebuilt per injection.
        bindSingleton<AnnouncementsRepository> { AnnouncementsRepositoryImpl(announcementsApi = instance(), countriesRepository = instance()) }
    }

}
