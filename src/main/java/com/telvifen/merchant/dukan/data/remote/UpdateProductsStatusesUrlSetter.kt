/*
 * Applies UrlProvider's protocol, host and port and a fixed encoded path to a URLBuilder, as a
 * block that HttpRequestBuilder.url can take.
 */
package com.telvifen.merchant.dukan.data.remote

import com.telvifen.network.UrlProvider
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

class UpdateProductsStatusesUrlSetter(private val provider: UrlProvider, private val path: String) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        with(url) {
            protocol = provider.protocol().transform()
            host = provider.host()
            port = provider.port()
            encodedPath = path
        }
    }

}
