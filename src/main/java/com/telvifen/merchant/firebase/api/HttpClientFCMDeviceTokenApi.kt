/*
 * Turns a device token into a PATCH request whose body is a JSON object, and wraps it in a
 * Completable. The request is built and sent inside a coroutine that only starts when the
 * Completable is subscribed. The response body is read as Unit, so only success or error reaches
 * the caller.
 */
package com.telvifen.merchant.firebase.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.asCompletable
import com.telvifen.network.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class HttpClientFCMDeviceTokenApi(
    private val httpClient: HttpClient,
) {
    fun pushFCMDeviceToken(path: String, deviceToken: String): Completable {
        val bodyParams: Map<String, Any?>? = mapOf("deviceToken" to deviceToken)
        val method = HttpMethod.Patch

        val pathParameter = with(httpClient) { "".escape() }
        val queryParams = emptyMap<String, Any?>()
        // Nothing is sent when this method returns; the coroutine runs once per subscription, so
        // subscribing twice sends the request twice.
        return singleFromCoroutine {
            val httpClientBlock = httpClient.httpClient()
            val builder = HttpRequestBuilder()
            // The URL and headers come from the shared client before the method and body are set
            // on the same builder.
            httpClient.buildUrl(builder, path, pathParameter)
            httpClient.buildHeaders(builder)
            builder.method = method
            // Body properties are sent as a JSON object; without properties the body stays empty.
            val content: OutgoingContent = if (bodyParams != null) {
                // Numbers and booleans stay JSON numbers and booleans; any other value, null
                // included, is sent as its toString() text. For example, token "abc" gives
                // {"deviceToken":"abc"}.
                val json: JsonElement = JsonObject(bodyParams.mapValues {
                    when (val value = it.value) {
                        is Number -> JsonPrimitive(value)
                        is Boolean -> JsonPrimitive(value)
                        else -> JsonPrimitive(value.toString())
                    }
                })
                TextContent(text = json.toString(), contentType = ContentType.Application.Json)
            } else {
                EmptyContent
            }
            builder.setBody(content)
            queryParams.forEach { builder.parameter(it.key, it.value) }
            // Any exception thrown while building or executing the request makes the returned
            // Completable end with that error.
            val response = HttpStatement(builder, httpClientBlock).execute()
            response.call.bodyNullable(typeInfo<Unit>()) as Unit
        }.asCompletable()
    }
}
