/*
 * Calls the wallet HTTP endpoints, pairing each request with a fixed relative path and converting
 * request and response models through transform. It mixes Reaktive Single/Completable with
 * coroutines. authWallet and both withdrawal requests first wait for userRepository.user to emit.
 * The withdrawal requests bridge the resulting Completable into a suspend call. The OTP request
 * blocks inside the injected dispatcher.
 */
package com.telvifen.merchant.wallet.infrastructure.api

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.wallet.domain.model.AuthWallet
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.SecureWithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.Wallet
import com.telvifen.merchant.wallet.domain.model.WalletTransaction
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.WithdrawalsHistoryRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.WithdrawalOtpRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class WalletApi(
    private val httpClient: HttpClientWalletApi,
    private val userRepository: UserRepository,
    private val getMarketStatus: GetMarketStatusUseCase,
    private val dispatcher: DataDispatcher
) {

    companion object {
        /**
         * Paths are relative and passed unchanged to httpClient; both withdrawal submissions share
         * WITHDRAWAL_REQUEST_PATH.
         */
        private const val AUTH_WALLET = "api/auth/wallet-login"
        private const val GET_WALLETS_PATH = "api/wallet"
        private const val WITHDRAWALS_HISTORY_PATH = "api/withdrawals/list"
        private const val WITHDRAWAL_REQUEST_PATH = "api/withdrawals/request"
        private const val WITHDRAWAL_REQUEST_OTP_PATH = "api/withdrawals/request-otp"
        private const val TRANSACTION_HISTORY_PATH = "api/wallet/transaction-history"
    }

    /**
     * Completes only after the current user emits and the login call completes; the user's
     * username is folded into the request by transform.
     */
    fun authWallet(authWallet: AuthWallet): Completable = userRepository.user.flatMapCompletable {
        httpClient.authWallet(AUTH_WALLET, authWallet.transform(it.username))
    }

    /**
     * The response envelope is unwrapped via data, then each wallet is converted with a suspend
     * transform that receives the market status use case.
     */
    fun getWallets(): Single<List<Wallet>> {
        return httpClient.getWallets(GET_WALLETS_PATH)
            .map { it.data }
            .map { wallets -> wallets.map { runBlocking { it.transform(getMarketStatus) } } }
    }

    fun getWithdrawalsHistory(withdrawalsHistoryRequest: WithdrawalsHistoryRequest): Single<List<PaymentHistory>> =
        httpClient.getWithdrawalsHistory(WITHDRAWALS_HISTORY_PATH, withdrawalsHistoryRequest.transform())
            .map { it.data.withdrawals.map { withdrawal -> withdrawal.transform() } }

    /**
     * queryParams are forwarded as given; an empty map adds no filters, and a failing call throws
     * straight to the caller.
     */
    suspend fun getTransactionHistory(queryParams: Map<String, String>): List<WalletTransaction> =
        httpClient.getTransactionHistory(TRANSACTION_HISTORY_PATH, queryParams).data.transactions.map {
            it.transform()
        }

    /**
     * The emitted user is not passed to the request; it only delays the call until the user is
     * available. Any error, from the user lookup or the request, resumes the caller with that
     * exception, while completion resumes with Unit.
     */
    suspend fun requestSecureWithdrawal(
        withdrawalRequest: SecureWithdrawalRequest
    ) = suspendCoroutine { continuation ->
        userRepository.user
            .flatMapCompletable {
                httpClient.requestSecureWithdrawal(WITHDRAWAL_REQUEST_PATH, withdrawalRequest.transform())
            }.subscribe(
                onSubscribe = null,
                onError = {
                    continuation.resumeWithException(it)
                },
                onComplete = {
                    continuation.resume(Unit)
                }
            )
    }

    /**
     * Same flow and path as requestSecureWithdrawal, but it calls requestWithdrawal with a
     * WithdrawalRequest.
     */
    suspend fun requestWithdrawal(
        withdrawalRequest: WithdrawalRequest
    ) = suspendCoroutine { continuation ->
        userRepository.user
            .flatMapCompletable {
                httpClient.requestWithdrawal(WITHDRAWAL_REQUEST_PATH, withdrawalRequest.transform())
            }.subscribe(
                onSubscribe = null,
                onError = {
                    continuation.resumeWithException(it)
                },
                onComplete = {
                    continuation.resume(Unit)
                }
            )
    }

    /**
     * withContext moves the blockingGet wait onto the dispatcher instead of the calling
     * coroutine's thread, then transforms the response.
     */
    suspend fun requestWithdrawalOtp(request: WithdrawalOtpRequest) = withContext(dispatcher) {
        httpClient.requestWithdrawalOtp(WITHDRAWAL_REQUEST_OTP_PATH, request)
            .blockingGet().transform()
    }
}
