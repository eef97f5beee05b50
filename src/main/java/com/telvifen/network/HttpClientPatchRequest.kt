/*
 * Sends a request through the client returned by httpClient(), using the verb passed in method,
 * and decodes the response body into the reified type T. The builder first goes to buildUrl and
 * buildHeaders, then gets the method, an optional JSON body and the query parameters.
 */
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

suspend inline fun <reified T> HttpClient.patch(path : String, pathParameter:String?, method: HttpMethod,properties : Map<String, Any>?,queryParams : Map<String, Any?> ): T {

    val client = httpClient()
    val response =  client.request {
        buildUrl(this, path, pathParameter)

        buildHeaders(this)
        this.method = method
        // Properties are sent as a flat JSON object; without them the body stays empty.
        setBody(properties?.let {
            // Numbers and Booleans keep their JSON types and anything else is stringified, so
            // mapOf("n" to 2, "ok" to true, "tags" to listOf("a")) encodes as
            // {"n":2,"ok":true,"tags":"[a]"}.
            val jsonBody = JsonObject(properties.mapValues { (_, value) ->
                when (value) {
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            }).toString()

            TextContent(jsonBody, ContentType.Application.Json)
        } ?: EmptyContent)

        // Ktor's parameter appends nothing for a null value, so null entries add no query key.
        queryParams.forEach {
            parameter(it.key, it.value)
        }

    }

    // Because T is reified, body() infers the target type from this function's return type.
    return response.body();

}
