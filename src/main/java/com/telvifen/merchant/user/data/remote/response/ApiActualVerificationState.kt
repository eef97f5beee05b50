/*
 * Serializable response holding three flags: registration completed, phone number verified and
 * merchant data verified.
 */
package com.telvifen.merchant.user.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class ApiActualVerificationState(
    val registrationCompleted: Boolean,
    val phoneNumberVerified: Boolean,
    val merchantDataVerified: Boolean,
)
