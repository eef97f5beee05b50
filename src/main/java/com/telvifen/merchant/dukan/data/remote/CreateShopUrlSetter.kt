/*
 * Sets the target of a request: scheme, host and port come from UrlProvider, and the path is the
 * string passed to the constructor.
 */
package com.telvifen.merchant.dukan.data.remote

import com.telvifen.network.UrlProvider
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

class CreateShopUrlSetter(private val provider: UrlProvider, private val path: String) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        with(url) {
            protocol = provider.protocol().transform()
            host = provider.host()
            port = provider.port()
            encodedPath = path
        }
    }

}
