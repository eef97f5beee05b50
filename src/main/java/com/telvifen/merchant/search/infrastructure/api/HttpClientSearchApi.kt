/*
 * Sends a variant-group search as a JSON POST and decodes the reply into a results wrapper,
 * returned as a Reaktive Single. The shared HttpClient supplies the client instance, URL and
 * headers, and the request is built inside the coroutine block.
 */
package com.telvifen.merchant.search.infrastructure.api

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.search.infrastructure.api.model.ApiResultsWrapper
import com.telvifen.merchant.search.infrastructure.api.model.ApiSearchVariantGroup
import com.telvifen.network.HttpClient
import com.telvifen.product.api.model.ApiVariantGroup
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import kotlinx.serialization.json.Json

class HttpClientSearchApi(
    private val httpClient: HttpClient
) {
    internal fun searchVariantGroups(
        path: String,
        search: ApiSearchVariantGroup
    ): Single<ApiResultsWrapper<ApiVariantGroup>> {
        // The request body is encoded to a JSON string with this explicit serializer. It is then
        // sent as TextContent typed application/json.
        val serializer = ApiSearchVariantGroup.serializer()
        // The coroutine runs when the Single is subscribed. A failed request or decode ends the
        // Single with an error instead of a value.
        return singleFromCoroutine {
            httpClient.httpClient().request {
                httpClient.buildUrl(this, path)
                httpClient.buildHeaders(this)
                method = HttpMethod.Post
                setBody(TextContent(Json.encodeToString(serializer, search), ContentType.Application.Json))
            }.body<ApiResultsWrapper<ApiVariantGroup>>()
        }
    }

}
