/*
 * Configures bearer authentication for the wrapped client. Initial tokens come from getTokens().
 * On refresh, the stored refresh token is posted to the refresh endpoint. The new access token is
 * written to the token cache, paired with the unchanged refresh token, and both are handed back to
 * the Auth plugin.
 */
package com.telvifen.network

import com.badoo.reaktive.completable.blockingAwait
import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.network.model.ApiRefreshAccessTokenRequest
import com.telvifen.network.model.ApiRefreshedAccessToken
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal class HttpClientAuthConfigurer(val client: HttpClient) : (BearerAuthConfig) -> Unit {
    override operator fun invoke(bearer: BearerAuthConfig) {
        bearer.loadTokens {
            // Any exception is turned into null, so a failed token lookup leaves requests without
            // a bearer header rather than failing them.
            runCatching {
                client.getTokens()
            }.getOrNull()
        }

        bearer.refreshTokens {
            runCatching {
                val refreshToken =
                        this@HttpClientAuthConfigurer.client.getTokens().refreshToken
                // refresh access token, using the client given with the refresh parameters
                val response = client.request {
                    // Flags this request so the Auth plugin skips it, which stops a failing
                    // refresh call from starting another refresh.
                    markAsRefreshTokenRequest()

                    this@HttpClientAuthConfigurer.client.buildUrl(
                            this,
                            "/api/users/refresh-token"
                    )
                    this@HttpClientAuthConfigurer.client.buildHeaders(this)

                    contentType(ContentType.Application.Json)

                    // The refresh token read above is sent as the JSON body.
                    setBody(ApiRefreshAccessTokenRequest(refreshToken))

                    method = HttpMethod.Post
                }.body<ApiRefreshedAccessToken>()

                val refreshedAccessToken = response.accessToken
                // The cache write is awaited before the tokens are returned, so the new access
                // token is stored by the time the Auth plugin receives it.
                this@HttpClientAuthConfigurer.client.tokenCache.putToken(
                    TokenInfo(refreshedAccessToken, refreshToken)
                ).blockingAwait()

                // The refresh token is reused because the response only supplies a new access
                // token; any failure above yields null instead.
                BearerTokens(refreshedAccessToken, refreshToken)
            }.getOrNull()
        }
    }
}
