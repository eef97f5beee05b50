package com.telvifen.merchant.feature.phonenumberverification.model

/**
 * Model of a sent phone number verification code, with times in unix milliseconds
 */
data class PhoneNumberVerificationModel(
    val sendDateTime: Long,
    val expiryDateTime: Long,
    val checkCode: String
)
