/*
 * Lists the inputs the customer feedback screen can send: opening a questionnaire by name, going
 * back, editing answers and comments, submitting, and closing the result dialog.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.feedback

import com.telvifen.merchant.questionnaire.domain.Questionnaire

sealed class CustomerFeedbackViewEvent {

    data class Init(val name: Questionnaire.Name) : CustomerFeedbackViewEvent()
    object GoBackClick : CustomerFeedbackViewEvent()
    /**
     * One event covers both selecting and deselecting an answer, distinguished by isSelected.
     */
    data class AnswerChange(
        val questionId: String,
        val answerId: String,
        val isSelected: Boolean
    ) : CustomerFeedbackViewEvent()

    data class CommentChange(
        val questionId: String,
        val comment: String
    ) : CustomerFeedbackViewEvent()

    object SubmitClick : CustomerFeedbackViewEvent()
    object ResultDialogOkClick : CustomerFeedbackViewEvent()
}
