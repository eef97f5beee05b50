/*
 * Adapts the repository's transaction-history query into a Reaktive Single that
 * PaginationHandlerV2 can drive. Each call runs the query in a coroutine through
 * singleFromCoroutine for one page of the input's currency, date range and optional type. Each
 * item is then converted with transform.
 */
package com.telvifen.merchant.wallet.feature

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.presentation.Paginator
import com.telvifen.merchant.wallet.domain.WalletRepository

class WalletTransactionsPaginator(
    private val walletRepository: WalletRepository,
) : Paginator<WalletTransactionsPaginatorInput, DisplayableWalletTransaction>() {
    override fun invoke(input: WalletTransactionsPaginatorInput): Single<List<DisplayableWalletTransaction>> {
        return singleFromCoroutine {
            walletRepository.getTransactionHistory(
                input.page,
                input.pageSize,
                input.currency,
                input.startDate,
                input.endDate,
                input.type,
            ).map { it.transform() }
        }
    }
}
