/*
 * Implements the withdrawals repository: bank-transfer minimums are parsed from a JSON string held
 * by the feature manager, and four kinds of transfer request go out through the API. Each request
 * maps its domain object to an API model with toApi and passes any ApiException to
 * handleErrorByCode. No state is kept between calls beyond the two injected dependencies.
 */
package com.telvifen.merchant.withdrawals.data

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.wallet.infrastructure.handleErrorByCode
import com.telvifen.merchant.withdrawals.data.firebase.mapper.toDomain
import com.telvifen.merchant.withdrawals.data.firebase.model.FirebaseRemoteConfigBankTransferMinimums
import com.telvifen.merchant.withdrawals.data.remote.WithdrawalsApi
import com.telvifen.merchant.withdrawals.data.remote.mapper.toApi
import com.telvifen.merchant.withdrawals.domain.WithdrawalsRepository
import com.telvifen.merchant.withdrawals.domain.entity.BankTransfer
import com.telvifen.merchant.withdrawals.domain.entity.BankTransferWithdrawalMinimums
import com.telvifen.merchant.withdrawals.domain.entity.PayoneerTransfer
import com.telvifen.merchant.withdrawals.domain.entity.SecureBankTransfer
import com.telvifen.merchant.withdrawals.domain.entity.SecurePayoneerTransfer
import kotlinx.serialization.json.Json

class WithdrawalsRepositoryImpl(
    private val api: WithdrawalsApi,
    private val firebase: FeatureManager
) : WithdrawalsRepository {

    override suspend fun getBankTransferMinimums(): List<BankTransferWithdrawalMinimums> {
        // A new Json instance is built on every call; ignoreUnknownKeys lets the config carry
        // fields the model lacks, but malformed JSON still throws to the caller.
        return Json {
            isLenient = true
            ignoreUnknownKeys = true
        }.decodeFromString(
            FirebaseRemoteConfigBankTransferMinimums.serializer(),
            firebase.internationalBankTransferMinimums
        ).toDomain()
    }

    override suspend fun requestBankTransfer(bankTransfer: BankTransfer) {
        // Only ApiException is caught and passed to handleErrorByCode; any other exception from
        // the mapping or the call reaches the caller.
        try {
            api.requestBankTransfer(bankTransfer.toApi())
        } catch (e: ApiException) {
            handleErrorByCode(e)
        }
    }

    override suspend fun requestPayoneerTransfer(payoneerTransfer: PayoneerTransfer) {
        try {
            api.requestPayoneerTransfer(payoneerTransfer.toApi())
        } catch (e: ApiException) {
            handleErrorByCode(e)
        }
    }

    /**
     * The secure variants follow the same pattern, each mapping its own entity through toApi.
     */
    override suspend fun requestSecureBankTransfer(bankTransfer: SecureBankTransfer) {
        try {
            api.requestSecureBankTransfer(bankTransfer.toApi())
        } catch (e: ApiException) {
            handleErrorByCode(e)
        }
    }

    override suspend fun requestSecurePayoneerTransfer(payoneerTransfer: SecurePayoneerTransfer) {
        try {
            api.requestSecurePayoneerTransfer(payoneerTransfer.toApi())
        } catch (e: ApiException) {
            handleErrorByCode(e)
        }
    }
}
