/*
 * Error body decoded by kotlinx.serialization; every field defaults to empty, so absent keys still
 * decode.
 */
package com.telvifen.network

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    val code: String = "",
    val errorCode: String = "",
    val description: String = "",
    val msg: String = "",
    val message: String = ""
)
