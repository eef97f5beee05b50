/*
 * Immutable state of a satisfaction questionnaire screen: single-choice options each flagged
 * selected or not, an optional free-text answer, and whether submitting is allowed.
 */
package com.telvifen.merchant.dynamicincentive.feature.questionnaire

data class DynamicIncentiveQuestionnaireScreenState(
    val singleChoiceQuestion: List<Option>,
    val freeTextQuestion: String?,
    val submitButtonEnabled: Boolean
) {
    data class Option(
        val singleChoice: SingleChoice,
        val isSelected: Boolean
    )
    enum class SingleChoice {
        VerySatisfied,
        Satisfied,
        NotSatisfied
    }

    companion object {
        /**
         * Starting state: no options yet, no comment, submit disabled.
         */
        val Initial = DynamicIncentiveQuestionnaireScreenState(
            singleChoiceQuestion = emptyList(),
            freeTextQuestion = null,
            submitButtonEnabled = false
        )
    }
}
