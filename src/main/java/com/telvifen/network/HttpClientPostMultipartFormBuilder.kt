/*
 * Builds a one-part multipart form: calling it reads the bytes at uri and appends them as the
 * "image" part with an image/png type and the given filename.
 */
package com.telvifen.network

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

/**
 * As a Function1, an instance can be passed wherever a (FormBuilder) -> Unit block is expected.
 */
class HttpClientPostMultipartFormBuilder(private val uri: String,private val filename: String): Function1<FormBuilder, Unit> {
    override fun invoke(api: FormBuilder): Unit {
        val file = FileReader.readBytes(uri)
        api.append("image", file, Headers.build {
            append(HttpHeaders.ContentType, "image/png")
            append(HttpHeaders.ContentDisposition, "filename=$filename")
        })
    }
}
