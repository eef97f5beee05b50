/*
 * Fetches one page of withdrawal history: each call copies page and pageSize from its input into a
 * WithdrawalsHistoryRequest and returns the repository's Single of PaymentHistory items. It keeps
 * no state of its own, so the caller chooses the page.
 */
package com.telvifen.merchant.presentation.feature.wallet

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.presentation.Paginator
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.WithdrawalsHistoryRequest

@Deprecated(message = "Use WalletWithdrawalPaginator for new Wallet screen")
internal class WithdrawalPaginator(
    private val walletRepository: WalletRepository
) : Paginator<WithdrawalPaginatorInputDeprecated, PaymentHistory>() {
    /**
     * No mapping or error handling is added, so any repository failure reaches the subscriber.
     */
    override fun invoke(input: WithdrawalPaginatorInputDeprecated): Single<List<PaymentHistory>> =
        walletRepository.getWithdrawalHistory(
            withdrawalsHistoryRequest = WithdrawalsHistoryRequest(
                page = input.page,
                pageSize = input.pageSize
            )
        )
}
