/*
 * Inputs from the prompt view. A null Init timeout falls back to the state default, and the name
 * feeds reminders and tracking.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.prompt

import com.telvifen.merchant.questionnaire.domain.Questionnaire

sealed class CustomerFeedbackPromptViewEvent {
    data class Init(val timeoutInSeconds: Long?, val questionnaireName: Questionnaire.Name) :
        CustomerFeedbackPromptViewEvent()

    object OkClick : CustomerFeedbackPromptViewEvent()
    object CancelClick : CustomerFeedbackPromptViewEvent()
}
