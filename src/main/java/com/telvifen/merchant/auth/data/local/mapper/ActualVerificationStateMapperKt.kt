/*
 * Copies the three verification flags field by field between the stored model and the domain
 * state, so each direction undoes the other exactly.
 */
package com.telvifen.merchant.auth.data.local.mapper

import com.telvifen.merchant.auth.data.local.model.ActualVerificationStateModel
import com.telvifen.merchant.auth.domain.entity.VerificationState

internal fun ActualVerificationStateModel.toDomain(): VerificationState =
    VerificationState(
        isRegistrationCompleted = isRegistrationCompleted,
        isPhoneNumberVerified = isPhoneNumberVerified,
        isMerchantDataVerified = isMerchantDataVerified,
    )

internal fun VerificationState.toLocal(): ActualVerificationStateModel =
    ActualVerificationStateModel(
        isRegistrationCompleted = isRegistrationCompleted,
        isPhoneNumberVerified = isPhoneNumberVerified,
        isMerchantDataVerified = isMerchantDataVerified,
    )
