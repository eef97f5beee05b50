package com.telvifen.merchant.dynamicincentive.data

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeFeedbackRequest
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeHistoryResponse
import com.telvifen.merchant.dynamicincentive.data.remote.models.ChallengeResponse
import com.telvifen.network.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import kotlinx.coroutines.withContext

internal class DynamicIncentiveApi(private val httpClient: HttpClient, private val dispatcher: DataDispatcher) {

    suspend fun getChallenges(): List<ChallengeResponse> = withContext(dispatcher) {
        val statement = statement(path = "api/engagement/dynamic-incentives/challenges", method = HttpMethod.Get)
        inner(statement)
    }

    suspend fun getChallengesHistory(): List<ChallengeHistoryResponse> = withContext(dispatcher) {
        val statement = statement(path = "api/engagement/dynamic-incentives/challenges/history", method = HttpMethod.Get)
        inner(statement)
    }

    suspend fun acceptChallenge(id: String): ChallengeResponse = withContext(dispatcher) {
        val statement = statement(path = getAcceptChallengePath(id), method = HttpMethod.Patch)
        inner(statement)
    }

    suspend fun declineChallenge(id: String) {
        withContext(dispatcher) {
            val statement = statement(path = getDeclineChallengePath(id), method = HttpMethod.Patch)
            inner<Unit>(statement)
        }
    }

    suspend fun sendFeedback(id: String, challengeFeedbackRequest: ChallengeFeedbackRequest) {
        withContext(dispatcher) {
            val statement = statement(path = getChallengeFeedbackPath(id), method = HttpMethod.Patch){
                contentType(ContentType.Application.Json)
                setBody(challengeFeedbackRequest)
            }
            inner<Unit>(statement)
        }
    }

    // Builds a request with the shared headers against the configured host; the method is applied last.
    private suspend fun statement(
        path: String,
        method: HttpMethod,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpStatement {
        val client = httpClient.httpClient()
        val builder = HttpRequestBuilder()
        httpClient.buildHeaders(builder)
        val urlProvider = httpClient.urlProvider
        builder.url {
            protocol = urlProvider.protocol().transform()
            host = urlProvider.host()
            port = urlProvider.port()
            encodedPath = path
        }
        builder.block()
        builder.method = method
        return HttpStatement(builder, client)
    }

    private suspend inline fun <reified T> inner(statement: HttpStatement): T = statement.execute().body()

    companion object {
        fun getAcceptChallengePath(id: String): String =
            "api/engagement/dynamic-incentives/challenges/$id/accept"

        fun getChallengeFeedbackPath(id: String): String =
            "api/engagement/dynamic-incentives/challenges/$id/feedback"

        fun getDeclineChallengePath(id: String): String =
            "api/engagement/dynamic-incentives/challenges/$id/decline"
    }
}
