package com.telvifen.merchant.dukan.data.remote

import com.telvifen.network.UrlProvider

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

// Points the request URL at the provider's protocol, host and port with the given path.
internal class UpdateShopUrlBuilder(private val provider: UrlProvider, private val path: String) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * The second URLBuilder argument is never read; only the first is modified.
     */
    override fun invoke(
        url: URLBuilder,
        it: URLBuilder,
    ) {
        url.protocol = provider.protocol().transform()
        url.host = provider.host()
        url.port = provider.port()
        // The path is set as encoded, so it must already be URL-encoded.
        url.encodedPath = path
    }
}
