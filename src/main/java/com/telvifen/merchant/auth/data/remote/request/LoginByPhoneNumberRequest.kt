/*
 * Phone-number login payload that carries the calling code as a field separate from the number.
 */
package com.telvifen.merchant.auth.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginByPhoneNumberRequest(
    val phoneNumber: String,
    val password: String,
    val callingCode: String,
)
