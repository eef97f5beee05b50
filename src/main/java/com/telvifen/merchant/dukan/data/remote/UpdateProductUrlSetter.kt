/*
 * Directs a request at the server described by UrlProvider, reading its protocol, host and port on
 * every call, and at the path supplied when the instance is created.
 */
package com.telvifen.merchant.dukan.data.remote

import com.telvifen.network.UrlProvider
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

class UpdateProductUrlSetter(private val provider: UrlProvider, private val path: String) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        with(url) {
            protocol = provider.protocol().transform()
            host = provider.host()
            port = provider.port()
            encodedPath = path
        }
    }

}
