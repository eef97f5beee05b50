/*
 * Inputs to the questionnaire screen: Init carries the challenge id, then answer edits, comment
 * edits and the submit action.
 */
package com.telvifen.merchant.dynamicincentive.feature.questionnaire

sealed class DynamicIncentiveQuestionnaireViewEvent {
    data class Init(val challengeId: String) : DynamicIncentiveQuestionnaireViewEvent()
    /**
     * Carries the option and its new selected flag, so one event covers selecting and deselecting.
     */
    data class AnswerChange(
        val singleChoice: DynamicIncentiveQuestionnaireScreenState.SingleChoice,
        val isSelected: Boolean
    ) : DynamicIncentiveQuestionnaireViewEvent()
    data class CommentChange(val comment: String) : DynamicIncentiveQuestionnaireViewEvent()
    object QuestionnaireSubmit : DynamicIncentiveQuestionnaireViewEvent()
}
