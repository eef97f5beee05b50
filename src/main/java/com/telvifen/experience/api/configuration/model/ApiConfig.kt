/*
 * Describes where API requests go as a host, port and protocol. Fixed development and production
 * hosts sit as singleton objects under the Merchant and Dukan interfaces, each using HTTPS. Custom
 * instead takes all three values from a parsed URL. Because the interface is sealed, its
 * implementations are all declared in this file.
 */
package com.telvifen.experience.api.configuration.model

import io.ktor.http.URLProtocol
import io.ktor.http.Url

public sealed interface ApiConfig {
    public val host: String
    public val port: Int
    public val protocol: URLProtocol

    public sealed interface Merchant : ApiConfig {
        public object Development : ApiConfig {
            override val host: String = "merchant.api.dev.vendorhub.example"
            override val port: Int = 0
            override val protocol: URLProtocol = URLProtocol.HTTPS
        }

        public object Production : ApiConfig {
            override val host: String = "merchant.api.vendorhub.example"
            override val port: Int = 0
            override val protocol: URLProtocol = URLProtocol.HTTPS
        }
    }

    public sealed interface Dukan : ApiConfig {
        public object Development : ApiConfig {
            override val host: String = "api.dev.shopfront.example"
            override val port: Int = 0
            override val protocol: URLProtocol = URLProtocol.HTTPS
        }

        public object Production : ApiConfig {
            override val host: String = "api.shopfront.example"
            override val port: Int = 0
            override val protocol: URLProtocol = URLProtocol.HTTPS
        }
    }

    /**
     * The backend named by the system property `telvifen.api.url` (e.g. http://127.0.0.1:8080).
     */
    public class Custom(url: Url) : ApiConfig {
        override val host: String = url.host
        override val port: Int = url.port
        override val protocol: URLProtocol = url.protocol
    }
}
