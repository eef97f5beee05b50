package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telvifen.merchant.compose.base.ComposeWalletTransaction
import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel
import com.telvifen.merchant.wallet.domain.model.PaymentHistory

internal class PaymentItemContent(
    private val items: List<PaymentHistory>,
    private val allItems: List<PaymentHistory>,
    private val walletViewModel: WalletViewModel,
) {
    @Composable
    operator fun invoke(itemsScope: LazyItemScope, index: Int) {
        val payment = items[index]

        // The row is drawn before the paging check, which matches by position.
        ComposeWalletTransaction(payment)
        // Reaching the last item loads the next page of history.
        if (index == allItems.lastIndex) {
            walletViewModel.retrieveNextWithdrawalHistory()
        }
    }
}
