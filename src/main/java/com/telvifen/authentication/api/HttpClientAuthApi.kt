/*
 * Sends authentication requests through the NoAuth calls of HttpClient, using a path the caller
 * supplies. Sign-up, login and social login POST a body encoded with its model's serializer and
 * return a Single of ApiUsersWrapper. Forgot-password sends a PATCH and returns a Completable. The
 * class also exposes the reactor's failure stream and forwards token clearing.
 */
package com.telvifen.authentication.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.single.Single
import com.telvifen.authentication.api.model.ApiForgotPassword
import com.telvifen.authentication.api.model.ApiSigninUser
import com.telvifen.authentication.api.model.ApiSignupUser
import com.telvifen.authentication.api.model.ApiSocialUser
import com.telvifen.authentication.api.model.ApiUsersWrapper
import com.telvifen.network.AuthenticationExceptionReactor
import com.telvifen.network.HttpClient

class HttpClientAuthApi(
    private val authenticationExceptionReactor: AuthenticationExceptionReactor,
    private val httpClient: HttpClient
) {


    /**
     * The class holds no endpoint URLs of its own, so each caller must pass the right path for the
     * body type it sends.
     */
    fun signup(path: String, apiSignupUser: ApiSignupUser): Single<ApiUsersWrapper> {
        return httpClient.postToSingleNoAuth(path, ApiSignupUser.serializer(), apiSignupUser)
    }

    fun login(path: String, apiSigninUser: ApiSigninUser): Single<ApiUsersWrapper> {
        return httpClient.postToSingleNoAuth(path, ApiSigninUser.serializer(), apiSigninUser)
    }

    fun loginSocial(path: String, apiSocialUser: ApiSocialUser): Single<ApiUsersWrapper> {
        return httpClient.postToSingleNoAuth(path, ApiSocialUser.serializer(), apiSocialUser)
    }

    /**
     * The result is a Completable, so no response body is decoded and callers learn only success
     * or failure.
     */
    fun forgotPassword(
        path: String,
        apiForgotPassword: ApiForgotPassword
    ): Completable {
        return httpClient.patchToCompletableNoAuth(
            path,
            ApiForgotPassword.serializer(),
            apiForgotPassword
        )
    }


    /**
     * Nothing in this class emits into this stream; it only hands out the reactor's observable.
     */
    fun observeAuthenticationFailures(): ObservableWrapper<Unit> {
        return authenticationExceptionReactor.observable()
    }

    /**
     * This class keeps no token of its own and only forwards the call to HttpClient.
     */
    fun clearAuthToken() {
        httpClient.clearAuthToken()
    }
}
