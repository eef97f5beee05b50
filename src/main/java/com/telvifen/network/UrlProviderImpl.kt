package com.telvifen.network

import com.telvifen.merchant.utils.BuildInfo

class UrlProviderImpl constructor(
  private val buildInfo: BuildInfo
): UrlProvider {

    /**
     * Debug builds use the beta host and other builds the prod host. Port follows the same flag,
     * so the two always switch together.
     */
    override fun host(): String = if (buildInfo.isDebug()) BASE_URL_BETA else BASE_URL_PROD

    override fun port(): Int = if (buildInfo.isDebug()) PORT_BETA else PORT_PROD

    /**
     * Every build type uses HTTPS.
     */
    override fun protocol(): Protocol = Protocol.HTTPS

    companion object {
        private const val BASE_URL_BETA = "merchant.api.dev.shop.example"
        private const val BASE_URL_PROD = "merchant.api.shop.example"

        private const val PORT_BETA = 0
        private const val PORT_PROD = 0
    }

}
