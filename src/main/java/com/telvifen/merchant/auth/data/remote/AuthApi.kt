/*
 * Wraps HttpClient authentication and phone-verification calls as suspend functions. Each suspend
 * method switches to the injected DataDispatcher with withContext and builds a Reaktive Single or
 * Completable from a path, a request serializer and the request. It then blocks on that result, so
 * the blocking wait holds a dispatcher thread rather than the caller's. A failed Single or
 * Completable comes out as an exception from the suspend call.
 */
package com.telvifen.merchant.auth.data.remote

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.single.blockingGet
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.auth.data.remote.request.LoginByEmailRequest
import com.telvifen.merchant.auth.data.remote.request.LoginByPhoneNumberRequest
import com.telvifen.merchant.auth.data.remote.request.RegisterUserRequest
import com.telvifen.merchant.auth.data.remote.request.ResetPasswordRequest
import com.telvifen.merchant.auth.data.remote.request.SendPhoneNumberVerificationRequest
import com.telvifen.merchant.auth.data.remote.request.SendResetPasswordEmailRequest
import com.telvifen.merchant.auth.data.remote.request.SendResetPasswordSmsRequest
import com.telvifen.merchant.auth.data.remote.request.VerifyPhoneNumberRequest
import com.telvifen.merchant.auth.data.remote.response.LoginResponse
import com.telvifen.merchant.auth.data.remote.response.RegisterUserResponse
import com.telvifen.merchant.auth.data.remote.response.SendPhoneNumberVerificationResponse
import com.telvifen.merchant.auth.data.remote.response.VerifyPhoneNumberResponse
import com.telvifen.network.HttpClient
import kotlinx.coroutines.withContext

class AuthApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher
) {
    /**
     * Inserts id and token as path segments as they are; for id "42" and token "abc" it yields
     * "api/auth/resetPassword/42/abc".
     */
    private fun getResetPasswordPath(
        id: String,
        token: String
    ): String {
        return "api/auth/resetPassword/$id/$token"
    }

    /**
     * Both login overloads post to the same path. The compiler picks one by the request's static
     * type, and only the serializer passed differs.
     */
    suspend fun login(request: LoginByEmailRequest): LoginResponse = withContext(dispatcher) {
        httpClient.postToSingleNoAuth<LoginByEmailRequest, LoginResponse>(
            "api/users/login",
            LoginByEmailRequest.serializer(),
            request
        ).blockingGet()
    }

    suspend fun login(request: LoginByPhoneNumberRequest): LoginResponse = withContext(dispatcher) {
        httpClient.postToSingleNoAuth<LoginByPhoneNumberRequest, LoginResponse>(
            "api/users/login",
            LoginByPhoneNumberRequest.serializer(),
            request
        ).blockingGet()
    }

    /**
     * Follows the same pattern as login, posting to the registration path and decoding a
     * RegisterUserResponse.
     */
    suspend fun registerUser(request: RegisterUserRequest): RegisterUserResponse {
        return withContext(dispatcher) {
            httpClient.postToSingleNoAuth<RegisterUserRequest, RegisterUserResponse>(
                "api/users/register", RegisterUserRequest.serializer(), request
            ).blockingGet()
        }
    }

    /**
     * Neither suspend nor dispatched: it hands the call straight to HttpClient on the calling
     * thread.
     */
    fun clearAuthToken() {
        httpClient.clearAuthToken()
    }

    suspend fun resetPassword(
        id: String,
        token: String,
        request: ResetPasswordRequest
    ) {
        // Waits on a Completable, so the call returns Unit once the PATCH finishes and throws if
        // it fails.
        withContext(dispatcher) {
            httpClient.patchToCompletableNoAuth(
                getResetPasswordPath(id, token),
                ResetPasswordRequest.serializer(),
                request
            ).blockingAwait()
        }
    }

    suspend fun sendPhoneNumberVerificationCode(request: SendPhoneNumberVerificationRequest): SendPhoneNumberVerificationResponse =
        withContext(dispatcher) {
            // Uses patchToSingle without the NoAuth suffix, unlike the login, register and reset
            // calls above.
            httpClient.patchToSingle<SendPhoneNumberVerificationRequest, SendPhoneNumberVerificationResponse>(
                "api/users/phone-number",
                SendPhoneNumberVerificationRequest.serializer(),
                request
            ).blockingGet()
        }

    suspend fun verifyPhoneNumber(request: VerifyPhoneNumberRequest): VerifyPhoneNumberResponse =
        withContext(dispatcher) {
            // Posts to the verify path and decodes a VerifyPhoneNumberResponse from the Single.
            httpClient.postToSingle<VerifyPhoneNumberRequest, VerifyPhoneNumberResponse>(
                "api/users/phone-number/verify",
                VerifyPhoneNumberRequest.serializer(),
                request
            ).blockingGet()
        }

    suspend fun sendResetPasswordSms(request: SendResetPasswordSmsRequest) =
        withContext(dispatcher) {
            // The SMS and email reset requests share this path; the SMS request is sent as POST
            // here, the email request as PATCH below.
            httpClient.postToCompletable<SendResetPasswordSmsRequest>(
                "api/auth/forgotPassword", SendResetPasswordSmsRequest.serializer(), request
            ).blockingAwait()
        }

    suspend fun sendResetPasswordEmail(request: SendResetPasswordEmailRequest) =
        withContext(dispatcher) {
            httpClient.patchToCompletableNoAuth<SendResetPasswordEmailRequest>(
                "api/auth/forgotPassword", SendResetPasswordEmailRequest.serializer(), request
            ).blockingAwait()
        }
}
