/*
 * Uploads one media file as the POST body for the product with the given sku. It picks an image or
 * video content type from the file's extension and decodes the reply as AddProductMediaResponse.
 * Headers come from the client, the URL from AddProductMediaUrlSetter, and then the method is set
 * and the statement runs.
 */
package com.telvifen.merchant.dukan.data.remote

import com.telvifen.merchant.dukan.data.remote.model.AddProductMediaResponse
import com.telvifen.network.ContentType
import com.telvifen.network.FileReader
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.ContentType as HttpContentType

internal suspend fun DukanApi.addProductMedia(mediaUri: String, sku: String): AddProductMediaResponse {
    // Takes the text after the last dot, so "clip.MP4" gives "MP4"; a name without a dot yields
    // the whole string.
    val extension = mediaUri.split(".").last()
    // The match ignores case, so "MP4" is also sent with a video content type.
    val contentType = if (listOf("mp4", "mpeg").contains(extension.lowercase())) {
        ContentType.Video(extension)
    } else {
        ContentType.Image(extension)
    }
    val networkClient = httpClient
    val path = "api/dukan/products/$sku/upload"
    val content = FileReader.readBytes(mediaUri)
    val parameters = emptyMap<String, String>()
    val client = networkClient.httpClient()
    val builder = HttpRequestBuilder()
    networkClient.buildHeaders(builder)
    builder.url(AddProductMediaUrlSetter(networkClient.urlProvider, path))
    // If the file could not be read, neither a content type nor a body is set, and the POST goes
    // out empty.
    if (content != null) {
        builder.contentType(
            when (contentType) {
                ContentType.Json -> HttpContentType.Application.Json
                is ContentType.Image -> HttpContentType("image", contentType.type)
                is ContentType.Video -> HttpContentType("video", contentType.type)
            }
        )
        builder.setBody(content)
    }
    for ((key, value) in parameters) {
        builder.parameter(key, value)
    }
    builder.method = HttpMethod.Post
    return HttpStatement(builder, client).execute().body()
}
