/*
 * Converts the remote-config bank-transfer minimums into domain entries, one for each supported
 * wallet currency.
 */
package com.telvifen.merchant.withdrawals.data.firebase.mapper

import com.telvifen.country.model.AED
import com.telvifen.country.model.EGP
import com.telvifen.country.model.SAR
import com.telvifen.merchant.withdrawals.data.firebase.model.FirebaseRemoteConfigBankTransferMinimums
import com.telvifen.merchant.withdrawals.domain.entity.BankTransferWithdrawalMinimums

/**
 * Always returns three entries in the fixed order EGP, SAR, AED, each pairing a currency with its
 * own minimum field. Supporting another currency needs both a new field and a new entry here.
 */
internal fun FirebaseRemoteConfigBankTransferMinimums.toDomain(): List<BankTransferWithdrawalMinimums> =
    listOf(
        BankTransferWithdrawalMinimums(
            sourceWalletCurrency = EGP,
            minimumAmount = minimumEGP,
        ),
        BankTransferWithdrawalMinimums(
            sourceWalletCurrency = SAR,
            minimumAmount = minimumSAR,
        ),
        BankTransferWithdrawalMinimums(
            sourceWalletCurrency = AED,
            minimumAmount = minimumAED,
        ),
    )
