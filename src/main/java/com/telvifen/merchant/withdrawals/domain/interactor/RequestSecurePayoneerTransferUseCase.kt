/*
 * Sends a Payoneer transfer that carries an OTP passcode and check code to the withdrawals
 * repository, suspending until the request completes or throws.
 */
package com.telvifen.merchant.withdrawals.domain.interactor

import com.telvifen.merchant.withdrawals.domain.WithdrawalsRepository
import com.telvifen.merchant.withdrawals.domain.entity.SecurePayoneerTransfer

class RequestSecurePayoneerTransferUseCase(private val withdrawalsRepository: WithdrawalsRepository) {

    suspend operator fun invoke(payoneerTransfer: SecurePayoneerTransfer) {
        withdrawalsRepository.requestSecurePayoneerTransfer(payoneerTransfer)
    }
}
