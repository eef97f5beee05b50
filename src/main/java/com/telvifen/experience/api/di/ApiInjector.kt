/*
 * Builds a Kodein container for the API layer and exposes the HttpClient resolved from it. The
 * container imports ApiDI.module and adds singletons for app info, configuration, authentication
 * and monitoring, built from the constructor arguments. The container is built only when first
 * accessed, such as on the first read of client.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.ApiMonitor
import com.telvifen.experience.api.authentication.AccessTokenProvider
import com.telvifen.experience.api.authentication.AccessTokenUpdater
import com.telvifen.experience.api.authentication.AuthenticationHandler
import com.telvifen.experience.api.configuration.ConfigurationHandler
import com.telvifen.experience.api.configuration.CountryIdProvider
import com.telvifen.experience.api.configuration.LanguageProvider
import com.telvifen.experience.api.configuration.SessionIdProvider
import com.telvifen.experience.api.configuration.model.ApiDomain
import com.telvifen.experience.api.configuration.model.AppInfo
import com.telvifen.experience.api.exception.ApiExceptionMonitor
import com.telvifen.experience.api.logging.ApiLogMonitor
import com.telvifen.experience.core.Public
import io.ktor.client.HttpClient
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Every provider and monitor parameter defaults to a no-op object, so only appInfo and apiDomain
 * must be passed.
 */
@Public
class ApiInjector(
    private val appInfo: AppInfo,
    apiDomain: ApiDomain,
    languageProvider: LanguageProvider = NoOpLanguageProvider,
    sessionIdProvider: SessionIdProvider = NoOpSessionIdProvider,
    countryIdProvider: CountryIdProvider = NoOpCountryIdProvider,
    accessTokenProvider: AccessTokenProvider = NoOpAccessTokenProvider,
    accessTokenUpdater: AccessTokenUpdater = NoOpAccessTokenUpdater,
    apiLogMonitor: ApiLogMonitor = NoOpApiLogMonitor,
    apiExceptionMonitor: ApiExceptionMonitor = NoOpApiExceptionMonitor,
) : DIAware {
    /**
     * DI.lazy captures the constructor arguments and defers building the container, so no binding
     * runs during construction.
     */
    override val di: LazyDI by
        DI.lazy {
            import(ApiDI.module)

            // Instances
            bindSingleton { appInfo }

            // Providers
            bindSingleton { ConfigurationHandler(languageProvider, sessionIdProvider, countryIdProvider) }
            // Each singleton is created once per container, on first request, from the passed
            // providers or their no-op defaults.
            bindSingleton { AuthenticationHandler(accessTokenProvider, accessTokenUpdater) }

            // Monitors
            bindSingleton { ApiMonitor(instance<AppInfo>().isDevelopmentMode, instance(), apiLogMonitor, apiExceptionMonitor) }
        }

    /**
     * Resolved on first read by the apiDomain tag. Kodein throws if no binding carries that tag,
     * and none is declared here, so it must come from the imported module.
     */
    val client: HttpClient by instance(tag = apiDomain)
}
