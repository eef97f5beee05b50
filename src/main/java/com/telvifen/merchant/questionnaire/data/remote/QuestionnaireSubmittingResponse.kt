/*
 * Decodes a questionnaire submission reply, which carries only a pass or fail status.
 */
package com.telvifen.merchant.questionnaire.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireSubmittingResponse(
    val status: ResultStatus
)
