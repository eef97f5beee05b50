/*
 * Two URL schemes, each mapped by transform to Ktor's matching URLProtocol constant.
 */
package com.telvifen.network

import io.ktor.http.URLProtocol

enum class Protocol {
    HTTP, HTTPS;
    fun transform(): URLProtocol {
        return when (this) {
            HTTP -> URLProtocol.HTTP
            HTTPS -> URLProtocol.HTTPS
        }
    }
}
