/*
 * Defines the user actions the questionnaire screen can send: loading a named questionnaire,
 * starting, stepping forward or back, changing an answer, sending and closing.
 */
package com.telvifen.merchant.questionnaire.presentation

import com.telvifen.merchant.questionnaire.domain.Questionnaire

sealed class QuestionnaireViewEvent {
    data class Init(val name: Questionnaire.Name) : QuestionnaireViewEvent()
    object Start : QuestionnaireViewEvent()
    object Next : QuestionnaireViewEvent()
    object Previous : QuestionnaireViewEvent()
    /**
     * Carries the answer id and its new selection state, not a toggle.
     */
    data class AnswerChanged(val answerId: String, val isSelected: Boolean) : QuestionnaireViewEvent()
    object Send : QuestionnaireViewEvent()
    object Close : QuestionnaireViewEvent()
}
