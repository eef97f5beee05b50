/*
 * Immutable user record; phone number and calling code default to empty.
 */
package com.telvifen.merchant.user.model

data class User(
    val id: String,
    val tagerId: Long,
    val username: String,
    val email: String,
    val phoneNumber: String = "",
    val callingCode: String = ""
)
