package com.telvifen.network

import com.telvifen.merchant.utils.BuildInfo
import io.ktor.http.URLProtocol
import io.ktor.http.Url

class UrlProviderImpl constructor(
  private val buildInfo: BuildInfo
): UrlProvider {

    /**
     * The backend named by the system property [API_URL_PROPERTY] (e.g. http://127.0.0.1:8080),
     * when it is set; otherwise the hosts below.
     */
    private val apiUrl: Url? = System.getProperty(API_URL_PROPERTY)?.let { Url(it) }

    /**
     * Debug builds use the beta host and other builds the prod host. Port follows the same flag,
     * so the two always switch together.
     */
    override fun host(): String = apiUrl?.host ?: if (buildInfo.isDebug) BASE_URL_BETA else BASE_URL_PROD

    override fun port(): Int = apiUrl?.port ?: if (buildInfo.isDebug) PORT_BETA else PORT_PROD

    /**
     * Every build type uses HTTPS; only a backend set by the property can use HTTP.
     */
    override fun protocol(): Protocol = if (apiUrl?.protocol == URLProtocol.HTTP) Protocol.HTTP else Protocol.HTTPS

    companion object {
        const val API_URL_PROPERTY = "telvifen.api.url"

        private const val BASE_URL_BETA = "merchant.api.dev.shop.example"
        private const val BASE_URL_PROD = "merchant.api.shop.example"

        private const val PORT_BETA = 0
        private const val PORT_PROD = 0
    }

}
