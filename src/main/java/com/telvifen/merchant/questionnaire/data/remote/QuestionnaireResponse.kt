/*
 * Holds the deserialized questionnaire: its name, its questions and an optional recurrence string.
 */
package com.telvifen.merchant.questionnaire.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireResponse(
    val name: String,
    val questions: List<Question>,
    val recurring: String?,
)
