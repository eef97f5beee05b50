/*
 * Declares suspend operations for fetching bank transfer minimums and for submitting bank and
 * Payoneer transfers, each in a plain and a secure variant.
 */
package com.telvifen.merchant.withdrawals.domain

import com.telvifen.merchant.withdrawals.domain.entity.BankTransfer
import com.telvifen.merchant.withdrawals.domain.entity.BankTransferWithdrawalMinimums
import com.telvifen.merchant.withdrawals.domain.entity.PayoneerTransfer
import com.telvifen.merchant.withdrawals.domain.entity.SecureBankTransfer
import com.telvifen.merchant.withdrawals.domain.entity.SecurePayoneerTransfer

interface WithdrawalsRepository {

    suspend fun getBankTransferMinimums():List<BankTransferWithdrawalMinimums>

    suspend fun requestBankTransfer(bankTransfer: BankTransfer)

    /**
     * Each secure variant takes its own entity type, so callers pick the plain or secure path by
     * which entity they build.
     */
    suspend fun requestSecureBankTransfer(bankTransfer: SecureBankTransfer)

    suspend fun requestPayoneerTransfer(payoneerTransfer: PayoneerTransfer)

    suspend fun requestSecurePayoneerTransfer(payoneerTransfer: SecurePayoneerTransfer)

}
