package com.telvifen.network

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Http request implementation.
 * @param client http client which is used to process this request
 * @param path API path
 * @param pathParameter path parameter
 * @param method http method
 * @param properties body properties
 * @param queryParams query parameters
 */
private class HttpClientRequest(
        private val client: HttpClient,
        private val path: String,
        private val pathParameter: String?,
        private val method: HttpMethod,
        private val properties: Map<String, Any?>?,
        private val queryParams : Map<String,  Any?>
) {

    /**
     * Returns the decoded response body untyped, so callers must cast it to the expected type.
     */
    suspend operator fun invoke() : Any {
        val httpClient = client.httpClient()
        return httpClient.request {
            client.buildUrl(
                this,
                path,
                pathParameter
            )
            client.buildHeaders(this)

            // Properties that are neither numbers nor booleans are stringified, so a null value is
            // sent as the string "null".
            this.method = this@HttpClientRequest.method
            // Properties are sent as a JSON object body, otherwise the body is empty
            setBody(properties?.mapValues { (_, value: Any?) ->
                when (value) {
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            }?.let { TextContent(JsonObject(it).toString(), ContentType.Application.Json) } ?: EmptyContent)

            // Ktor adds no parameter for a null value; other values are sent as their toString
            // text.
            queryParams.forEach {
                this.parameter(it.key,it.value)
            }

        }.call.body()
    }

}

/**
 * Inline and reified so body() can decode the response into the caller's T.
 */
suspend inline fun <reified T> HttpClient.request(path : String, pathParameter:String?, method: HttpMethod,properties : Map<String, Any>?,queryParams : Map<String, Any?> ): T {

    val client = httpClient()
    val response =  client.request {
        buildUrl(this, path, pathParameter)

        buildHeaders(this)
        this.method = method
        // Properties are sent as a flat JSON object; without them the body stays empty.
        setBody(properties?.let {
            // Only numbers and booleans stay typed; other values become strings, e.g. listOf(1, 2)
            // is sent as "[1, 2]".
            val jsonBody = JsonObject(properties.mapValues { (_, value) ->
                when (value) {
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            }).toString()

            TextContent(jsonBody, ContentType.Application.Json)
        } ?: EmptyContent)

        queryParams.forEach {
            // Null query values are skipped, not sent as empty parameters.
            parameter(it.key, it.value)
        }

    }

    return response.body();

}
