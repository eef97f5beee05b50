/*
 * Configures a Ktor HTTP client. It sets the base URL and default headers from the API, app and
 * session settings, installs JSON content negotiation with one shared parser, and sends client
 * logging to an ApiMonitor. Each extension installs on its own, so a caller picks which ones to
 * apply.
 */
package com.telvifen.experience.api

import com.telvifen.experience.api.configuration.ConfigurationHandler
import com.telvifen.experience.api.configuration.model.ApiConfig
import com.telvifen.experience.api.configuration.model.AppInfo
import com.telvifen.experience.api.configuration.model.platform
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

/**
 * The opt-in is required because explicitNulls is an experimental serialization setting.
 */
@OptIn(ExperimentalSerializationApi::class)
private val jsonParser =
    Json {
        encodeDefaults = true
        // Null properties are left out when encoding, and absent keys decode as null for nullable
        // properties.
        explicitNulls = false
        // Extra fields in a response do not make decoding fail.
        ignoreUnknownKeys = true
        isLenient = true
        prettyPrint = true
    }

internal fun HttpClientConfig<*>.setupDefaultRequest(
    apiConfig: ApiConfig,
    appInfo: AppInfo,
    configurationHandler: ConfigurationHandler,
) {
    // Ktor runs this block for each request, so the session, country and language providers are
    // read again every time.
    defaultRequest {
        url {
            protocol = apiConfig.protocol
            host = apiConfig.host
            port = apiConfig.port
        }
        header("platform", appInfo.platform)
        header("version", appInfo.version)
        header("ui-session-key", configurationHandler.provideSessionId())
        // Only fall back to the configured country when none was set already
        if (!headers.contains("country")) {
            header(key = "country", configurationHandler.provideCountryId())
        }
        header(HttpHeaders.AcceptLanguage, configurationHandler.provideLanguage())
        header(HttpHeaders.ContentType, ContentType.Application.Json)
        accept(ContentType.Application.Json)
    }
}

internal fun HttpClientConfig<*>.setupJson() {
    install(ContentNegotiation) { json(jsonParser) }
}

internal fun HttpClientConfig<*>.setupLogging(apiMonitor: ApiMonitor) {
    install(Logging) {
        logger = apiMonitor
        // ALL also logs headers and bodies, including the ui-session-key header.
        level = LogLevel.ALL
    }
}
