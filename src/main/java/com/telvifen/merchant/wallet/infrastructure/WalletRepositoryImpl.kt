/*
 * Adapts the wallet API to the WalletRepository domain interface, mostly by passing calls straight
 * through. Wallet lists are reordered so Egypt wallets come first, and transaction-history
 * arguments are packed into query parameters before the call. The three withdrawal calls catch
 * ApiException and hand it to handleErrorByCode, which always throws, so callers get a
 * WithdrawalException instead of the raw API error. Any other exception type passes through
 * unchanged.
 */
package com.telvifen.merchant.wallet.infrastructure

import com.soywiz.klock.DateTime
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.telvifen.country.model.Currency
import com.telvifen.country.model.Egypt
import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.domain.model.AuthWallet
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.SecureWithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.domain.model.Wallet
import com.telvifen.merchant.wallet.domain.model.WalletTransaction
import com.telvifen.merchant.wallet.domain.model.WithdrawalOtpCode
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.WithdrawalsHistoryRequest
import com.telvifen.merchant.wallet.infrastructure.api.WalletApi
import com.telvifen.merchant.wallet.infrastructure.api.mapper.buildTransactionQueryParams
import com.telvifen.merchant.wallet.infrastructure.api.model.WithdrawalOtpRequest

class WalletRepositoryImpl(private val walletApi: WalletApi) : WalletRepository {

    // Puts Egypt wallets ahead of the others
    private fun sort(single: Single<List<Wallet>>): Single<List<Wallet>> {
        // sortedWith is a stable sort, and this comparator only separates Egypt from non-Egypt
        // wallets, so each group keeps the API's order: [A, EgyptB, C, EgyptD] becomes [EgyptB,
        // EgyptD, A, C].
        return single.map { wallets ->
            wallets.sortedWith { wallet1, wallet2 ->
                when {
                    wallet1.country is Egypt && wallet2.country is Egypt -> 0
                    wallet1.country is Egypt -> -1
                    wallet2.country is Egypt -> 1
                    else -> 0
                }
            }
        }
    }

    override fun authWallet(authWallet: AuthWallet): Completable {
        return walletApi.authWallet(authWallet)
    }

    override suspend fun getTransactionHistory(
        page: Int,
        pageSize: Int,
        currency: Currency,
        fromDate: DateTime,
        toDate: DateTime,
        type: TransactionType?
    ): List<WalletTransaction> {
        // Paging, currency, date range and the optional type filter are all converted by
        // buildTransactionQueryParams, and a null type is handed to it as is.
        return walletApi.getTransactionHistory(
            queryParams = buildTransactionQueryParams(
                page,
                pageSize,
                currency,
                fromDate,
                toDate,
                type
            )
        )
    }

    override fun getWallets(): Single<List<Wallet>> {
        // The ordering runs inside the Single's map, so it applies to each successful result,
        // while errors pass through unsorted.
        return sort(walletApi.getWallets())
    }

    override fun getWithdrawalHistory(withdrawalsHistoryRequest: WithdrawalsHistoryRequest): Single<List<PaymentHistory>> {
        return walletApi.getWithdrawalsHistory(withdrawalsHistoryRequest)
    }

    override suspend fun requestSecureWithdrawal(withdrawalRequest: SecureWithdrawalRequest) {
        try {
            walletApi.requestSecureWithdrawal(withdrawalRequest)
        } catch (e: ApiException) {
            // handleErrorByCode returns Nothing, so this catch always ends by throwing the mapped
            // WithdrawalException.
            handleErrorByCode(e)
        }
    }

    override suspend fun requestWithdrawal(withdrawalRequest: WithdrawalRequest) {
        try {
            walletApi.requestWithdrawal(withdrawalRequest)
        } catch (e: ApiException) {
            handleErrorByCode(e)
        }
    }

    override suspend fun requestWithdrawalOtp(): WithdrawalOtpCode {
        try {
            return walletApi.requestWithdrawalOtp(request = WithdrawalOtpRequest())
        } catch (e: ApiException) {
            // No return is needed here because handleErrorByCode never returns, so the OTP code
            // from the try is the only normal result.
            handleErrorByCode(e)
        }
    }
}
