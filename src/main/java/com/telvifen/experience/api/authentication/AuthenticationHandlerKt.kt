/*
 * Sets up bearer authentication for a Ktor client, backed by an AuthenticationHandler. Tokens are
 * loaded from the handler. On refresh, the stored refresh token is posted to the refresh endpoint,
 * and the returned access token is paired with that same refresh token. The pair is then passed to
 * the handler and returned to the plugin. Failures in either step produce null instead of an
 * exception.
 */
package com.telvifen.experience.api.authentication

import com.telvifen.experience.api.authentication.model.AccessTokens
import com.telvifen.experience.api.authentication.model.RefreshTokenRequest
import com.telvifen.experience.api.authentication.model.RefreshTokenResponse

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.path

internal fun AccessTokens.asBearerTokens(): BearerTokens {
    return BearerTokens(accessToken = accessToken, refreshToken = refreshToken)
}

internal suspend fun RefreshTokensParams.refreshToken(client: HttpClient, token: String): String {
    return client.post {
        // This marks the call as the refresh request itself, so the Auth plugin handles it as such
        // rather than as an ordinary authenticated request.
        markAsRefreshTokenRequest()
        url { path("/api/users/refresh-token") }
        setBody(RefreshTokenRequest(refreshToken = token))
    }.body<RefreshTokenResponse>().accessToken
}

fun HttpClientConfig<*>.setupAuthentication(authenticationHandler: AuthenticationHandler) {
    install(Auth) {
        bearer {
            loadTokens {
                runCatching {
                    authenticationHandler.provideTokens()?.asBearerTokens()
                }.getOrNull()
            }

            refreshTokens {
                // With no previous tokens there is no refresh token to send, so null reports that
                // the refresh failed.
                val oldTokens = oldTokens ?: return@refreshTokens null
                // Any failure while refreshing yields no tokens instead of an exception
                runCatching {
                    val newAccessToken = refreshToken(client, oldTokens.refreshToken)
                    // The response carries only an access token, so the existing refresh token is
                    // reused unchanged.
                    val newTokens = AccessTokens(
                        accessToken = newAccessToken,
                        refreshToken = oldTokens.refreshToken
                    )
                    // If updateTokens throws, runCatching discards the refreshed tokens too.
                    authenticationHandler.updateTokens(newTokens)
                    newTokens.asBearerTokens()
                }.getOrNull()
            }
        }
    }
}
