/*
 * Send time, expiry time and check code of one sent verification code.
 */
package com.telvifen.merchant.auth.domain.entity

import com.soywiz.klock.DateTime

data class PhoneNumberVerification(
    val sendDateTime: DateTime,
    val expiryDateTime: DateTime,
    val checkCode: String
)
