/*
 * Optional experience details that sit in the signup payload's info field.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes.
 */
@Serializable
data class ApiSignupInfo(
    @SerialName("currentJob")
    val currentJob: String? = null,
    @SerialName("havePrevExperience")
    val havePrevExperience: Boolean = false,
    @SerialName("yearsOfExperience")
    val yearsOfExperience: String? = null
)
