/*
 * Returns the bank transfer minimum for a wallet currency: the first repository entry whose source
 * currency matches gives the amount, and 0.0 is returned when none matches.
 */
package com.telvifen.merchant.withdrawals.domain.interactor

import com.telvifen.country.model.Currency
import com.telvifen.merchant.withdrawals.domain.WithdrawalsRepository
import com.telvifen.merchant.withdrawals.domain.entity.BankTransferWithdrawalMinimums

class GetBankTransferMinimumUseCase(private val withdrawalsRepository: WithdrawalsRepository) {

    suspend operator fun invoke(walletCurrency: Currency): Double {
        return withdrawalsRepository.getBankTransferMinimums().firstOrNull {
            it.sourceWalletCurrency == walletCurrency
        }?.minimumAmount ?: 0.0
    }
}
