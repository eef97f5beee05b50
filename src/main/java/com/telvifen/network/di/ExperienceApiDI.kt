/*
 * Registers a Kodein module that builds one ApiInjector for the Merchant API domain and exposes
 * its client as its own binding. The ApiInjector binding takes build, device, country, token,
 * logging, tracking and exception-monitor services from the container. It wraps each service in an
 * adapter from ExperienceApiDIKt, so the API library reads session, country and token data and
 * reports logs and failures through app services.
 */
package com.telvifen.network.di

import com.telvifen.authtoken.TokenCache
import com.telvifen.deviceinfo.domain.DeviceInfoRepository
import com.telvifen.experience.api.di.ApiInjector
import com.telvifen.experience.api.configuration.model.ApiDomain
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.utils.BuildInfo
import com.telvifen.network.ApiExceptionMonitor
import com.telvifen.network.dependencies.NetworkDependencies
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object ExperienceApiDI {
    val module = DI.Module(name = "Experience API DI") {
        // This binding takes the ApiInjector singleton below from the same container, so the
        // client always comes from that one shared injector.
        bindSingleton { instance<ApiInjector>().client }

        bindSingleton {
            val buildInfo: BuildInfo = instance()
            val deviceInfoRepository: DeviceInfoRepository = instance()
            val countryPreferenceManager: CountryPreferenceManager = instance()
            val tokenCache: TokenCache = instance()
            // The same apiLogger serves both the log monitor and the exception monitor below.
            val apiLogger = instance<NetworkDependencies>().apiLogger()
            val appTracker: AppTracker = instance()
            val networkApiExceptionMonitor: ApiExceptionMonitor = instance()
            ApiInjector(
                appInfo = buildInfo.toAppInfo(),
                apiDomain = ApiDomain.Merchant,
                countryIdProvider = countryPreferenceManager.asCountryIdProvider(),
                accessTokenProvider = tokenCache.asAccessTokenProvider(),
                accessTokenUpdater = tokenCache.asAccessTokenUpdater(),
                sessionIdProvider = deviceInfoRepository.asSessionIdProvider(),
                apiLogMonitor = apiLogger.asApiLogMonitor(),
                apiExceptionMonitor = apiExceptionMonitor(
                    apiLogger = apiLogger,
                    appTracker = appTracker,
                    apiExceptionMonitor = networkApiExceptionMonitor
                )
            )
        }
    }
}
