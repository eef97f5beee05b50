/*
 * Serializable request body carrying the password for account deletion.
 */
package com.telvifen.merchant.user.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(val password: String)
