/*
 * Declares the wallet data operations: withdrawal OTPs and requests, withdrawal and transaction
 * history, password authentication of the wallet and listing wallets. Calls use two styles:
 * suspend functions hand back their result directly and report failure by throwing, while the
 * Reaktive Single and Completable results do no work until something subscribes to them.
 */
package com.telvifen.merchant.wallet.domain

import com.soywiz.klock.DateTime
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.telvifen.country.model.Currency
import com.telvifen.merchant.wallet.domain.model.AuthWallet
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.SecureWithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.domain.model.Wallet
import com.telvifen.merchant.wallet.domain.model.WalletTransaction
import com.telvifen.merchant.wallet.domain.model.WithdrawalOtpCode
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.WithdrawalsHistoryRequest

interface WalletRepository {

    suspend fun requestWithdrawalOtp(): WithdrawalOtpCode

    suspend fun requestWithdrawal(withdrawalRequest: WithdrawalRequest)

    /**
     * Does the same job as requestWithdrawal, but its request also carries an OTP passcode and a
     * check code.
     */
    suspend fun requestSecureWithdrawal(withdrawalRequest: SecureWithdrawalRequest)

    fun getWithdrawalHistory(withdrawalsHistoryRequest: WithdrawalsHistoryRequest): Single<List<PaymentHistory>>

    suspend fun getTransactionHistory(
        page: Int,
        pageSize: Int,
        currency: Currency,
        fromDate: DateTime,
        toDate: DateTime,
        type: TransactionType?
    ): List<WalletTransaction>

    /**
     * The Completable emits no value and signals only completion or an error.
     */
    fun authWallet(authWallet: AuthWallet): Completable

    fun getWallets(): Single<List<Wallet>>
}
