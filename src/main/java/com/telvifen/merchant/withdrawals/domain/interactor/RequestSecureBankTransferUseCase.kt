/*
 * Sends an OTP-backed bank transfer to the withdrawals repository as given; the presenter fills in
 * its passcode and check code before calling.
 */
package com.telvifen.merchant.withdrawals.domain.interactor

import com.telvifen.merchant.withdrawals.domain.WithdrawalsRepository
import com.telvifen.merchant.withdrawals.domain.entity.SecureBankTransfer

class RequestSecureBankTransferUseCase(private val withdrawalsRepository: WithdrawalsRepository) {

    suspend operator fun invoke(bankTransfer: SecureBankTransfer) {
        withdrawalsRepository.requestSecureBankTransfer(bankTransfer)
    }
}
