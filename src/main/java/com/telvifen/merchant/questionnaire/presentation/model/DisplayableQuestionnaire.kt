/*
 * Immutable screen state for one questionnaire: its questions and answers, which question is
 * shown, and flags for the introduction, navigation buttons and finish step.
 */
package com.telvifen.merchant.questionnaire.presentation.model

import com.telvifen.merchant.questionnaire.domain.Questionnaire

/**
 * Freshly mapped state has currentQuestionIndex -1 with only the introduction shown; -1 is no
 * valid index into questions.
 */
data class DisplayableQuestionnaire(
    val name: Questionnaire.Name,
    val questions: List<Question>,
    val currentQuestionIndex: Int,
    val showIntroduction: Boolean,
    val showPreviousButton: Boolean,
    val showNextButton: Boolean,
    val isNextButtonEnabled: Boolean,
    val showFinish: Boolean,
) {
    data class Question(
        val id: String,
        val text: String,
        val hint: String?,
        val icon: String?,
        val type: Questionnaire.Question.Type,
        val answers: List<Answer>,
    ) {
        /**
         * The mapper sets isSelected false for every answer.
         */
        data class Answer(
            val id: String,
            val text: String,
            val icon: String?,
            val isSelected: Boolean,
        )
    }
}
