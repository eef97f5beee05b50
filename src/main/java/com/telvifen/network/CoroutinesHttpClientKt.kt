/*
 * Provides suspend helpers on HttpClient for DELETE, GET, PATCH, POST and PUT, each decoding the
 * response body into the caller's reified type. Every helper gets a client from httpClient(),
 * applies buildHeaders to a fresh HttpRequestBuilder, and then calls build to fill in the URL,
 * body and query. Only after that does it set the method and execute the statement. The build step
 * takes protocol, host and port from urlProvider and attaches a body only when one is given.
 */
package com.telvifen.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.contentType
import io.ktor.http.encodedPath

suspend inline fun <reified Response> HttpClient.delete(path: String): Response {
    val httpClient = httpClient()
    val builder = HttpRequestBuilder()
    buildHeaders(builder)
    // Passing null as the body skips the content-type and body branch in build, so DELETE sends no
    // payload.
    builder.build(urlProvider, path, null, emptyMap<String, String>(), ContentType.Json)
    builder.method = io.ktor.http.HttpMethod.Delete
    // Response must be reified because body<Response>() needs the runtime type to choose how to
    // decode the payload.
    return HttpStatement(builder, httpClient).execute().call.body<Response>()
}

suspend inline fun <reified Response> HttpClient.get(
    path: String,
    queryParameters: kotlin.collections.Map<String, String> = kotlin.collections.emptyMap()
): Response {
    val httpClient = httpClient()
    val builder = HttpRequestBuilder()
    buildHeaders(builder)
    builder.build(urlProvider, path, null, queryParameters, ContentType.Json)
    builder.method = io.ktor.http.HttpMethod.Get
    return HttpStatement(builder, httpClient).execute().call.body<Response>()
}

suspend inline fun <reified Body, reified Response> HttpClient.patch(
    path: String,
    body: Body? = null,
    queryParameters: kotlin.collections.Map<String, String> = kotlin.collections.emptyMap()
): Response {
    val httpClient = httpClient()
    val builder = HttpRequestBuilder()
    buildHeaders(builder)
    builder.build(urlProvider, path, body, queryParameters, ContentType.Json)
    builder.method = io.ktor.http.HttpMethod.Patch
    return HttpStatement(builder, httpClient).execute().call.body<Response>()
}

/**
 * This is the only helper that lets the caller choose the content type; the others always send
 * ContentType.Json.
 */
suspend inline fun <reified Body, reified Response> HttpClient.post(
    path: String,
    body: Body? = null,
    queryParameters: kotlin.collections.Map<String, String> = kotlin.collections.emptyMap(),
    contentType: ContentType = ContentType.Json
): Response {
    val httpClient = httpClient()
    val builder = HttpRequestBuilder()
    buildHeaders(builder)
    builder.build(urlProvider, path, body, queryParameters, contentType)
    builder.method = io.ktor.http.HttpMethod.Post
    return HttpStatement(builder, httpClient).execute().call.body<Response>()
}

suspend inline fun <reified Body, reified Response> HttpClient.put(
    path: String,
    body: Body? = null,
    queryParameters: kotlin.collections.Map<String, String> = kotlin.collections.emptyMap()
): Response {
    val httpClient = httpClient()
    val builder = HttpRequestBuilder()
    buildHeaders(builder)
    builder.build(urlProvider, path, body, queryParameters, ContentType.Json)
    builder.method = io.ktor.http.HttpMethod.Put
    return HttpStatement(builder, httpClient).execute().call.body<Response>()
}

inline fun <reified Body> HttpRequestBuilder.build(
    urlProvider: com.telvifen.network.UrlProvider,
    path: String,
    body: Body,
    queryParameters: kotlin.collections.Map<String, String>,
    contentType: ContentType = ContentType.Json
) {
    url {
        this.protocol = urlProvider.protocol().transform()
        this.host = urlProvider.host()
        this.port = urlProvider.port()
        // The path is stored as already encoded, so callers must escape any reserved characters
        // themselves.
        this.encodedPath = path
    }

    if (body != null) {
        // For example, an Image whose type is png maps to image/png, and a Video with mp4 maps to
        // video/mp4.
        val type = when (contentType) {
            ContentType.Json -> io.ktor.http.ContentType.Application.Json
            is ContentType.Image -> io.ktor.http.ContentType("image", contentType.type)
            is ContentType.Video -> io.ktor.http.ContentType("video", contentType.type)
        }

        this.contentType(type)

        this.setBody(body)
    }

    // Each map entry becomes one query parameter; an empty map adds none.
    queryParameters.forEach {
        this.parameter(it.key, it.value)
    }
}
