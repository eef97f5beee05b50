/*
 * Builds a configured Ktor HttpClient, and each provide call creates a new client. Setting
 * expectSuccess makes non-2xx responses throw instead of returning normally. Default request
 * settings come from the app info, API config and configuration handler. JSON, logging,
 * authentication and exception handling follow, and ApiMonitor serves both the logging and the
 * exception setup.
 */
package com.telvifen.experience.api

import com.telvifen.experience.api.authentication.AuthenticationHandler
import com.telvifen.experience.api.authentication.setupAuthentication
import com.telvifen.experience.api.configuration.ConfigurationHandler
import com.telvifen.experience.api.configuration.model.ApiConfig
import com.telvifen.experience.api.configuration.model.AppInfo
import com.telvifen.experience.api.exception.setupExceptionHandler
import io.ktor.client.HttpClient

class HttpClientProvider(
    private val appInfo: AppInfo,
    private val apiConfig: ApiConfig,
    private val configurationHandler: ConfigurationHandler,
    private val authenticationHandler: AuthenticationHandler,
    private val apiMonitor: ApiMonitor
) {

    fun provide(): HttpClient = HttpClient {
        expectSuccess = true
        setupDefaultRequest(apiConfig, appInfo, configurationHandler)
        setupJson()
        setupLogging(apiMonitor)
        setupAuthentication(authenticationHandler)
        setupExceptionHandler(apiMonitor)
    }

}
