/*
 * Holds the decoded flag telling whether a questionnaire is enabled.
 */
package com.telvifen.merchant.questionnaire.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionnaireEnabledResponse(
    val enabled: Boolean,
)
