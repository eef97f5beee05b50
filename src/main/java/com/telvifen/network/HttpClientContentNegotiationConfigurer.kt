/*
 * Registers the shared kotlinx JSON instance as the client's converter for request and response
 * bodies.
 */
package com.telvifen.network

import com.telvifen.merchant.utils.json
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

object HttpClientContentNegotiationConfigurer :
        (ContentNegotiation.Config) -> Unit {
    override operator fun invoke(config: ContentNegotiation.Config) {
        config.json(json)
    }
}
