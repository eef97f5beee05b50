/*
 * Hands a bank transfer straight to the withdrawals repository and suspends until it returns;
 * anything the repository throws reaches the caller unchanged.
 */
package com.telvifen.merchant.withdrawals.domain.interactor

import com.telvifen.merchant.withdrawals.domain.WithdrawalsRepository
import com.telvifen.merchant.withdrawals.domain.entity.BankTransfer

class RequestBankTransferUseCase(private val withdrawalsRepository: WithdrawalsRepository) {

    suspend operator fun invoke(bankTransfer: BankTransfer) {
        withdrawalsRepository.requestBankTransfer(bankTransfer)
    }
}
