/*
 * Passes a Payoneer transfer to the withdrawals repository without changes; the presenter catches
 * whatever the call throws and maps it to an error.
 */
package com.telvifen.merchant.withdrawals.domain.interactor

import com.telvifen.merchant.withdrawals.domain.WithdrawalsRepository
import com.telvifen.merchant.withdrawals.domain.entity.PayoneerTransfer

class RequestPayoneerTransferUseCase(private val withdrawalsRepository: WithdrawalsRepository) {

    suspend operator fun invoke(payoneerTransfer: PayoneerTransfer) {
        withdrawalsRepository.requestPayoneerTransfer(payoneerTransfer)
    }
}
