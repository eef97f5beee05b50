/*
 * Serializable request body that carries the submitted answers, one entry per answer.
 */
package com.telvifen.merchant.questionnaire.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireSubmittingRequest(
    val answers: List<SubmittedAnswerBody>,
)
