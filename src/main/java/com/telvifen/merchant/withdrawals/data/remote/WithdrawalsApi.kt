/*
 * Sends four kinds of withdrawal request as HTTP POSTs through the shared client. Each call first
 * switches to the injected dispatcher. Bank transfers and Payoneer transfers each post to their
 * own path. The secure variants reuse those same two paths and differ only in the request body
 * type. The mapper in this package builds those bodies from domain entities. No response body is
 * returned to callers.
 */
package com.telvifen.merchant.withdrawals.data.remote

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.withdrawals.data.remote.model.BankTransferApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.PayoneerApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.SecureBankTransferApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.SecurePayoneerApiRequest
import com.telvifen.network.HttpClient
import com.telvifen.network.post
import kotlinx.coroutines.withContext

private const val BANK_TRANSFER_WITHDRAWAL_PATH = "api/withdrawals/request-international-bank-transfer"

private const val PAYONEER_WITHDRAWAL_PATH = "api/withdrawals/request-payoneer"

class WithdrawalsApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher,
) {
    /**
     * Sends a plain bank transfer body and suspends until the post finishes.
     */
    suspend fun requestBankTransfer(bankTransferApiRequest: BankTransferApiRequest) {
        // withContext runs the network call on the injected dispatcher, and the caller resumes in
        // its own context once it completes.
        return withContext(dispatcher) {
            // Unit as the response type means nothing is handed back, so success is just the call
            // returning normally.
            httpClient.post<BankTransferApiRequest, Unit>(
                "api/withdrawals/request-international-bank-transfer",
                bankTransferApiRequest,
            )
        }
    }

    suspend fun requestPayoneerTransfer(payoneerApiRequest: PayoneerApiRequest) {
        return withContext(dispatcher) {
            httpClient.post<PayoneerApiRequest, Unit>(
                "api/withdrawals/request-payoneer",
                payoneerApiRequest,
            )
        }
    }

    /**
     * Posts to the same path as requestBankTransfer; only the body differs, and the mapper adds
     * otpPasscode and checkCode to it.
     */
    suspend fun requestSecureBankTransfer(bankTransferApiRequest: SecureBankTransferApiRequest) {
        return withContext(dispatcher) {
            httpClient.post<SecureBankTransferApiRequest, Unit>(
                "api/withdrawals/request-international-bank-transfer",
                bankTransferApiRequest,
            )
        }
    }

    /**
     * Shares the Payoneer path with requestPayoneerTransfer; only the body differs, and the mapper
     * adds the OTP passcode and check code to it.
     */
    suspend fun requestSecurePayoneerTransfer(payoneerApiRequest: SecurePayoneerApiRequest) {
        return withContext(dispatcher) {
            httpClient.post<SecurePayoneerApiRequest, Unit>(
                "api/withdrawals/request-payoneer",
                payoneerApiRequest,
            )
        }
    }
}
