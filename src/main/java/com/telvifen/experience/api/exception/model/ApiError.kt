/*
 * Serializable error body whose fields all default to empty strings, so missing keys still decode.
 */
package com.telvifen.experience.api.exception.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    val code: String = "",
    val errorCode: String = "",
    val description: String = "",
    val msg: String = "",
    val message: String = ""
)
