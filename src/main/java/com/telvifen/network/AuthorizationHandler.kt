/*
 * Fetches the cached token as a Single, failing with a shared missing-token error when the cache
 * is empty, and signals the authentication reactor on any token failure. The withToken helpers run
 * a caller's request only after a token resolves, passing it just the token string.
 */
package com.telvifen.network

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.doOnAfterError
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOfError
import com.telvifen.authtoken.TokenCache
import com.telvifen.authtoken.model.TokenInfo

/**
 * Single place for getting token
 */
class AuthorizationHandler(
    private val authenticationExceptionReactor: AuthenticationExceptionReactor,
    private val tokenCache: TokenCache,
) {

    fun unauthorizedApi() {
        notifyAuthenticationFailure()
    }

    fun getToken(): Single<TokenInfo> {
        return tokenCache.getToken()
            .switchIfEmpty(singleOfError(MISSING_TOKEN_ERROR))
            .doOnAfterError {
                // Compared by identity to the single companion instance; both branches notify, so
                // every error on the token path triggers a failure signal.
                if (it == MISSING_TOKEN_ERROR) {
                    missingToken()
                } else {
                    notifyAuthenticationFailure()
                }
            }
    }

    fun completableWithToken(block: (token: String) -> Completable): Completable {
        return getToken().flatMapCompletable { block(it.token) }
    }

    fun <T> singleWithToken(block: (token: String) -> Single<T>): Single<T> {
        return getToken().flatMap { block(it.token) }
    }

    private fun missingToken() {
        notifyAuthenticationFailure()
    }

    private fun notifyAuthenticationFailure() {
        authenticationExceptionReactor.notifyAuthenticationFailure()
    }

    companion object {
        /**
         * One shared instance, so the check in getToken can recognise it.
         */
        private val MISSING_TOKEN_ERROR = Throwable("Missing Token")
    }
}
