/*
 * Wraps a shared HttpClient for wallet endpoints, with no state of its own. Each method takes a
 * path from the caller and forwards it to a GET or POST, serializing the request body with that
 * model's own serializer. Results come back as Reaktive Singles or Completables. The transaction
 * history lookup instead subscribes to its GET and resumes a coroutine with the decoded result or
 * the error.
 */
package com.telvifen.merchant.wallet.infrastructure.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.subscribe
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiAuthWalletRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiMultitenantWallet
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiResponse
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiSecureWithdrawalRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiTransactionHistoryResponse
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawalRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawals
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawalsHistoryRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.WithdrawOtpResponse
import com.telvifen.merchant.wallet.infrastructure.api.model.WithdrawalOtpRequest
import com.telvifen.network.HttpClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class HttpClientWalletApi(private val httpClient: HttpClient) {

    /**
     * The generic type argument tells the client to decode a response wrapper around a list of
     * wallets; no query parameters are sent.
     */
    fun getWallets(path: String) =
        httpClient.get<ApiResponse<List<ApiMultitenantWallet>>>(path)

    /**
     * The request serializer only encodes the body; the declared return type tells the client how
     * to decode the response.
     */
    fun getWithdrawalsHistory(
        path: String,
        apiWithdrawalsHistoryRequest: ApiWithdrawalsHistoryRequest
    ): Single<ApiResponse<ApiWithdrawals>> =
        httpClient.postToSingle(
            path,
            ApiWithdrawalsHistoryRequest.serializer(),
            apiWithdrawalsHistoryRequest,
        )

    /**
     * A Completable reports only success or failure, so any response body is not read.
     */
    fun requestWithdrawal(
        path: String,
        apiWithdrawalRequest: ApiWithdrawalRequest
    ) = httpClient.postToCompletable(
        path,
        ApiWithdrawalRequest.serializer(),
        apiWithdrawalRequest,
    )

    /**
     * Unlike the other typed results, this OTP response is not wrapped in ApiResponse, so it is
     * decoded directly.
     */
    fun requestWithdrawalOtp(
        path: String,
        request: WithdrawalOtpRequest
    ): Single<WithdrawOtpResponse> =
        httpClient.postToSingle(
            path,
            WithdrawalOtpRequest.serializer(),
            request,
        )

    fun requestSecureWithdrawal(
        path: String,
        apiWithdrawalRequest: ApiSecureWithdrawalRequest
    ): Completable =
        httpClient.postToCompletable(
            path,
            ApiSecureWithdrawalRequest.serializer(),
            apiWithdrawalRequest,
        )

    /**
     * The outcome of authentication is just completion or error; nothing from the response is
     * returned.
     */
    fun authWallet(path: String, authWalletRequest: ApiAuthWalletRequest): Completable =
        httpClient.postToCompletable(
            path,
            ApiAuthWalletRequest.serializer(),
            authWalletRequest,
        )

    // Bridges the Single-based GET into a suspending call.
    suspend fun getTransactionHistory(path: String, queryParams: Map<String, String>): ApiTransactionHistoryResponse =
        suspendCoroutine { continuation ->
            httpClient.get<ApiTransactionHistoryResponse>(
                path,
                queryParams = queryParams
            ).subscribe(
                onError = continuation::resumeWithException,
                onSuccess = continuation::resume
            )
        }
}
