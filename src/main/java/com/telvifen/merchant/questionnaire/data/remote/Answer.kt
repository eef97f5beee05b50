/*
 * Serializable answer option that carries Arabic and English text and an optional icon URL.
 */
package com.telvifen.merchant.questionnaire.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys textAr and textEn map to these properties; iconUrl may be left out, since it
 * defaults to null.
 */
@Serializable
data class Answer(
    val id: String,
    @SerialName("textAr") val arabicText: String,
    @SerialName("textEn") val englishText: String,
    val iconUrl: String? = null
)
