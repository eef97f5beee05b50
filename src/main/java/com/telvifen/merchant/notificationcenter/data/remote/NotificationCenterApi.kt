/*
 * Sends the notification center's inbox requests over HTTP. One GET reads the inbox, and three
 * PATCH calls each set one flag on a single message or on the messages of a topic. Every method
 * builds a fresh Ktor request in the same order: it adds headers from the shared client, then
 * protocol, host and port from its urlProvider, then an encoded path. The request runs as an
 * HttpStatement on the client's Ktor instance, and the response body is read as the expected type.
 */
package com.telvifen.merchant.notificationcenter.data.remote

import com.telvifen.merchant.notificationcenter.data.remote.model.GetInboxMessagesResponse
import com.telvifen.merchant.notificationcenter.data.remote.model.InboxMessagePatchBody
import com.telvifen.network.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath

/**
 * Keeps no state of its own; each call asks the client again for its Ktor instance, headers and
 * URL parts, so any change there applies to the next request.
 */
class NotificationCenterApi(
    private val client: HttpClient,
) {
    suspend fun getInboxMessages(): GetInboxMessagesResponse {
        val path = "api/notification-center/inbox"
        val httpClient = client.httpClient()
        val builder = HttpRequestBuilder()
        client.buildHeaders(builder)
        val urlProvider = client.urlProvider
        // Only protocol, host, port and path are set here, and the path goes in as already
        // encoded, so it is used as written.
        builder.url {
            protocol = urlProvider.protocol().transform()
            host = urlProvider.host()
            port = urlProvider.port()
            encodedPath = path
        }
        builder.method = HttpMethod.Get
        // Ktor's body() deserializes the response into GetInboxMessagesResponse, using the reified
        // return type.
        return HttpStatement(builder, httpClient).execute().body()
    }

    suspend fun markInboxMessageAsInteracted(messageId: String) {
        // Only isInteracted is passed; the other constructor parameters of InboxMessagePatchBody
        // keep their defaults.
        val body = InboxMessagePatchBody(isInteracted = true)
        // messageId is inserted as given, so id 42 gives api/notification-center/inbox/42.
        val path = "api/notification-center/inbox/$messageId"
        val httpClient = client.httpClient()
        val builder = HttpRequestBuilder()
        client.buildHeaders(builder)
        val urlProvider = client.urlProvider
        builder.url {
            protocol = urlProvider.protocol().transform()
            host = urlProvider.host()
            port = urlProvider.port()
            encodedPath = path
        }
        builder.contentType(ContentType.Application.Json)
        builder.setBody(body)
        builder.method = HttpMethod.Patch
        // Reading the body as Unit waits for the response and consumes it without returning a
        // value.
        HttpStatement(builder, httpClient).execute().body<Unit>()
    }

    suspend fun markInboxMessageAsSeen(messageId: String) {
        // Same request as above, except that isSeen is the flag passed as true.
        val body = InboxMessagePatchBody(isSeen = true)
        val path = "api/notification-center/inbox/$messageId"
        val httpClient = client.httpClient()
        val builder = HttpRequestBuilder()
        client.buildHeaders(builder)
        val urlProvider = client.urlProvider
        builder.url {
            protocol = urlProvider.protocol().transform()
            host = urlProvider.host()
            port = urlProvider.port()
            encodedPath = path
        }
        builder.contentType(ContentType.Application.Json)
        builder.setBody(body)
        builder.method = HttpMethod.Patch
        HttpStatement(builder, httpClient).execute().body<Unit>()
    }

    suspend fun markInboxMessagesAsState(topic: String) {
        // Targets messages by topic rather than by id, with isStale as the one flag passed.
        val body = InboxMessagePatchBody(isStale = true)
        // The topic query is carried inside the encoded path
        val path = "api/notification-center/inbox?topic=$topic"
        val httpClient = client.httpClient()
        val builder = HttpRequestBuilder()
        client.buildHeaders(builder)
        val urlProvider = client.urlProvider
        builder.url {
            protocol = urlProvider.protocol().transform()
            host = urlProvider.host()
            port = urlProvider.port()
            // With topic news, the path becomes api/notification-center/inbox?topic=news.
            encodedPath = path
        }
        builder.contentType(ContentType.Application.Json)
        builder.setBody(body)
        builder.method = HttpMethod.Patch
        HttpStatement(builder, httpClient).execute().body<Unit>()
    }
}
