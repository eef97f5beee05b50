/*
 * Signs users in with a password or a social account, stores the returned tokens, and maps the
 * response to a LoggedInUser. Both login flows turn a response without an auth token into an
 * error. They then call cacheToken, which drops the client's held token and writes the new token
 * pair to TokenCache, and they emit the user only once that write completes. Social login also
 * converts the blocked-user client error and reads extra user data from the JWT payload. signOut
 * clears both the client token and the cache.
 */
package com.telvifen.authentication.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.onErrorResumeNext
import com.badoo.reaktive.single.singleOfError
import com.telvifen.authentication.api.model.ApiSigninUser
import com.telvifen.authentication.api.model.ApiUsersWrapper
import com.telvifen.authentication.api.model.SocialLoginJwt
import com.telvifen.authentication.model.LoggedInUser
import com.telvifen.authentication.model.SocialUser
import com.telvifen.authtoken.TokenCache
import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.merchant.utils.json
import java.util.Base64
import kotlinx.serialization.serializer

class UsersApi(
    private val httpClient: HttpClientAuthApi,
    private val tokenCache: TokenCache,
    internal val mapper: ApiToModelMapper
) {

    companion object {
        const val LOGIN_PATH = "/api/auth/login"
        const val SOCIAL_LOGIN_PATH = "/api/auth/socialAuthSignIn"

        /**
         * Error code returned by the API when the user is blocked.
         */
        @Suppress("DEPRECATION")
        @Deprecated(message = "Only used by old APIs")
        const val USER_BLOCKED_ERROR_CODE = "2"
    }

    /**
     * clearAuthToken runs as soon as this is called, inside flatMap, before the Completable that
     * stores the new pair is returned.
     */
    private fun cacheToken(token: String, refreshToken: String): Completable {
        httpClient.clearAuthToken()

        val newToken = TokenInfo(token = token, refreshToken = refreshToken)

        return tokenCache.putToken(newToken)
    }

    /**
     * Only an ApiException.Client whose errorCode equals USER_BLOCKED_ERROR_CODE becomes
     * UserBlocked; any other error is re-emitted unchanged, so the Single still fails.
     */
    private fun handleError(error: Throwable): Single<ApiUsersWrapper> = when (error) {
        is ApiException.Client -> if (error.errorCode == USER_BLOCKED_ERROR_CODE) {
            singleOfError(AuthRepository.UserAuthenticationException.UserBlocked)
        } else {
            singleOfError(error)
        }

        else -> singleOfError(error)
    }

    fun login(username: String, password: String): Single<LoggedInUser> {
        val request = ApiSigninUser(password = password, username = username)

        // filter turns a null-token response into an empty Maybe and asSingleOrError turns that
        // into an error, so requireNotNull below cannot fail.
        return this.httpClient.login(LOGIN_PATH, request)
            .filter { it.authToken != null }
            .asSingleOrError { Throwable("Empty auth token during successful login") }
            .flatMap {
                // If storing the token fails, the Single fails and no user is emitted.
                this.cacheToken(
                    token = requireNotNull(it.authToken),
                    refreshToken = it.refreshToken
                )
                    .asSingle { it.apiLoggedInUser.transform() }
            }
    }

    /**
     * The error mapping sits before filter, so it sees only errors from the request, not the
     * empty-token error.
     */
    fun loginSocial(socialUser: SocialUser): Single<LoggedInUser> =
        this.httpClient.loginSocial(SOCIAL_LOGIN_PATH, socialUser.transform())
            .onErrorResumeNext { handleError(it) }
            .filter { it.authToken != null }
            .asSingleOrError { Throwable("Empty auth token during successful login") }
            .flatMap {
                val token = requireNotNull(it.authToken)
                cacheToken(
                    token = token, refreshToken = it.refreshToken
                ).asSingle {
                    // The JWT payload is the second dot-separated part, base64url encoded
                    val split = token.split(".")
                    // The URL decoder expects the '-' and '_' alphabet; for a token "a.b.c" only
                    // "b" is decoded, then read as UTF-8 JSON.
                    val data = String(Base64.getUrlDecoder().decode(split[1]), Charsets.UTF_8)
                    // A payload that does not parse as SocialLoginJwt throws inside the asSingle
                    // block, which fails the whole Single.
                    val socialLoginJwt = json.decodeFromString(serializer<SocialLoginJwt>(), data)
                    // Builds the result from both the API response user and the user decoded from
                    // the JWT.
                    mapper.map(it.apiLoggedInUser, socialLoginJwt.user)
                }
            }

    fun observeAuthenticationFailures(): ObservableWrapper<Unit> =
        httpClient.observeAuthenticationFailures()

    /**
     * The client token is cleared at call time, even if the returned Completable is never
     * subscribed.
     */
    fun signOut(): Completable {
        this.httpClient.clearAuthToken()

        return this.tokenCache.clearToken()
    }
}
