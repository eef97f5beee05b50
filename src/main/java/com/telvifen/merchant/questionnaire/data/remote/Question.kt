/*
 * Describes one questionnaire question as decoded by kotlinx.serialization.
 */
package com.telvifen.merchant.questionnaire.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys textAr and textEn fill the two text fields, and a missing iconUrl or
 * maxAllowedAnswers decodes as null.
 */
@Serializable
data class Question(
    val id: String,
    @SerialName("textAr")
    val arabicText: String,
    @SerialName("textEn")
    val englishText: String,
    val iconUrl: String? = null,
    val maxAllowedAnswers: Int? = null,
    val answers: List<Answer>,
    val required: Boolean?,
    val type: String?,
)
