package com.telvifen.network

import io.ktor.client.HttpClientConfig

/**
 * http client configurer
 */
internal class HttpClientConfigurer(private val client: HttpClient) : (HttpClientConfig<*>) -> Unit {
    override operator fun invoke(config: HttpClientConfig<*>) {
        // NOTE: we need to check it for the purposes of client exceptions handling
        config.expectSuccess = true

        client.installContentNegotiation(config)
        // Because expectSuccess is set, non-2xx responses throw, so the exception handler
        // installed here receives them as exceptions.
        config.installExceptionHandler(
                client.authorizationHandler,
                client.apiExceptionMonitor,
                client.apiLogger,
                client.appTracker
        )
        client.installLogging(config)
        client.installAuth(config)
    }
}
