/*
 * Fetches one page of wallet withdrawal history from WalletRepository. invoke copies the page,
 * page size, statuses and date range from WithdrawalPaginatorInput into a
 * WithdrawalsHistoryRequest. The one change is the currency, which is sent as its iso4217Code.
 */
package com.telvifen.merchant.wallet.feature

import com.badoo.reaktive.single.Single
import com.telvifen.merchant.presentation.Paginator
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.WithdrawalsHistoryRequest

class WalletWithdrawalPaginator(
    private val walletRepository: WalletRepository
) : Paginator<WithdrawalPaginatorInput, PaymentHistory>() {
    /**
     * The statuses list goes into the request's status field; page and dates pass through as
     * given, with no checks here.
     */
    override operator fun invoke(input: WithdrawalPaginatorInput): Single<List<PaymentHistory>> =
        walletRepository.getWithdrawalHistory(
            WithdrawalsHistoryRequest(
                page = input.page,
                pageSize = input.pageSize,
                currency = input.currency.iso4217Code,
                status = input.statuses,
                startDate = input.startDate,
                endDate = input.endDate
            )
        )
}
