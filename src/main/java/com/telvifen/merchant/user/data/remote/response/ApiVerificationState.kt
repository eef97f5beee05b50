/*
 * Serializable response holding only the phone number and merchant data verification flags.
 */
package com.telvifen.merchant.user.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class ApiVerificationState(
    val phoneNumberVerified: Boolean,
    val merchantDataVerified: Boolean,
)
