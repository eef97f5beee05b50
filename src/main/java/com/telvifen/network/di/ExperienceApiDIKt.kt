/*
 * Adapts app services to the synchronous provider, updater and monitor interfaces that the
 * experience API library calls. Each adapter waits on a Reaktive Maybe or Completable, or on
 * runBlocking, so every call blocks whichever thread the library invokes it from.
 */
@file:JvmName("ExperienceApiDIKt")

package com.telvifen.network.di

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet
import com.telvifen.authtoken.TokenCache
import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.deviceinfo.domain.DeviceInfoRepository
import com.telvifen.experience.api.authentication.AccessTokenProvider
import com.telvifen.experience.api.authentication.AccessTokenUpdater
import com.telvifen.experience.api.authentication.model.AccessTokens
import com.telvifen.experience.api.configuration.CountryIdProvider
import com.telvifen.experience.api.configuration.SessionIdProvider
import com.telvifen.experience.api.configuration.model.AppInfo
import com.telvifen.experience.api.exception.ApiExceptionMonitor
import com.telvifen.experience.api.logging.ApiLogMonitor
import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.utils.BuildInfo
import com.telvifen.network.ApiLogger
import com.telvifen.network.trackApiException
import kotlinx.coroutines.runBlocking
import com.telvifen.network.ApiExceptionMonitor as NetworkApiExceptionMonitor

internal fun DeviceInfoRepository.asSessionIdProvider() = object : SessionIdProvider {
    override fun provideSessionId(): String = runBlocking { getDeviceID() }
}

internal fun CountryPreferenceManager.asCountryIdProvider() = object : CountryIdProvider {
    // When the selected-country Maybe completes empty, blockingGet yields null and no country id
    // is provided; otherwise the result is isoCode3.
    override fun provideCountryId(): String? =
        getSelectedCountry().blockingGet()?.isoCode3
}

internal fun TokenCache.asAccessTokenProvider() = object : AccessTokenProvider {
    // An empty token Maybe gives null; otherwise token and refreshToken fill AccessTokens in that
    // order.
    override fun provideTokens(): AccessTokens? =
        getToken().blockingGet()?.let { AccessTokens(it.token, it.refreshToken) }
}

internal fun TokenCache.asAccessTokenUpdater() = object : AccessTokenUpdater {
    // blockingAwait makes updateTokens return only after the put Completable finishes.
    override fun updateTokens(accessTokens: AccessTokens) {
        putToken(
            TokenInfo(
                token = accessTokens.accessToken,
                refreshToken = accessTokens.refreshToken,
            ),
        ).blockingAwait()
    }
}

internal fun ApiLogger.asApiLogMonitor() = object : ApiLogMonitor {
    override fun onLog(message: String) {
        log(message)
    }
}

internal fun apiExceptionMonitor(
    apiLogger: ApiLogger,
    appTracker: AppTracker,
    apiExceptionMonitor: NetworkApiExceptionMonitor
) = object : ApiExceptionMonitor {
    // Each failure goes to the error log, then to tracking, then to the emit call; if an earlier
    // step throws, the later steps are skipped.
    override fun onException(cause: ApiException) {
        apiLogger.error(cause)
        appTracker.trackApiException(cause)
        apiExceptionMonitor.emit(cause)
    }
}

/**
 * The arguments are positional, so they must stay in the order of AppInfo's constructor
 * parameters.
 */
internal fun BuildInfo.toAppInfo() = AppInfo(isDebug, appVersionName)
