/*
 * Describes one question's chosen answer IDs, with an optional comment that defaults to null.
 */
package com.telvifen.merchant.questionnaire.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SubmittedAnswerBody(
    val questionId: String,
    val answerIds: List<String>,
    val comment: String? = null
)
