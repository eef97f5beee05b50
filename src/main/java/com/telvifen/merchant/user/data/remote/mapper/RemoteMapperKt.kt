@file:JvmName("RemoteMapperKt")

package com.telvifen.merchant.user.data.remote.mapper

import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.user.data.remote.request.PublishProfileRequest
import com.telvifen.merchant.user.data.remote.response.ApiActualVerificationState
import com.telvifen.merchant.user.data.remote.response.ApiVerificationState
import com.telvifen.merchant.user.domain.entity.User.Profile
import com.telvifen.merchant.user.domain.entity.User.Profile.Age
import com.telvifen.merchant.user.domain.entity.User.Profile.Gender

private fun Gender.toApi(): String = when (this) {
    Gender.Male -> "male"
    Gender.Female -> "female"
}

/**
 * Band strings are sent exactly as written, e.g. Age.Young encodes to "18-24" and Age.Senior to
 * "more".
 */
private fun Age.toApi(): String = when (this) {
    Age.Teen -> "12-18"
    Age.Young -> "18-24"
    Age.Adult -> "24-30"
    Age.Senior -> "more"
}

/**
 * Store name becomes null when hasStore is false, so a leftover name is never sent;
 * categoriesOfWork goes out as preferredCategories.
 */
internal fun Profile.toRequest(): PublishProfileRequest {
    return PublishProfileRequest(
        fullName = fullName,
        nationality = nationality,
        preferredCategories = categoriesOfWork,
        gender = gender.toApi(),
        age = age.toApi(),
        storeName = if (hasStore) storeName else null,
    )
}

/**
 * Registration counts as complete only when both flags are true, e.g. phone verified but merchant
 * data unverified gives false.
 */
private fun ApiVerificationState.toDomain() = VerificationState(
    isRegistrationCompleted = phoneNumberVerified && merchantDataVerified,
    isPhoneNumberVerified = phoneNumberVerified,
    isMerchantDataVerified = merchantDataVerified,
)

/**
 * Registration completion here is registrationCompleted alone, not the two verification flags
 * combined.
 */
internal fun ApiActualVerificationState.toDomain() = VerificationState(
    isRegistrationCompleted = registrationCompleted,
    isPhoneNumberVerified = phoneNumberVerified,
    isMerchantDataVerified = merchantDataVerified,
)
