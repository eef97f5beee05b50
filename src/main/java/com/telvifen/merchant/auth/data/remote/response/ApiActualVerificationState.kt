/*
 * Kotlinx-serializable response holding three separate Boolean flags for registration,
 * phone-number and merchant-data verification status.
 */
package com.telvifen.merchant.auth.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class ApiActualVerificationState(
    val registrationCompleted: Boolean,
    val phoneNumberVerified: Boolean,
    val merchantDataVerified: Boolean
)
