/*
 * Fills a Ktor URLBuilder with the protocol, host and port read from UrlProvider on each call,
 * then sets the path given at construction.
 */
package com.telvifen.merchant.dukan.data.remote

import com.telvifen.network.UrlProvider
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

class AddProductUrlSetter(private val provider: UrlProvider, private val path: String) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        with(url) {
            protocol = provider.protocol().transform()
            host = provider.host()
            port = provider.port()
            // The path is taken as already percent-encoded.
            encodedPath = path
        }
    }

}
