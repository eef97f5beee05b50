/*
 * Holds a display-ready questionnaire in which each question carries its answers with selection
 * flags alongside its domain type. The question-level checks count the selected answers against
 * that type to tell whether the cap is reached or the question counts as answered.
 */
package com.telvifen.merchant.feature.recommendations.questionnaire.model

import com.telvifen.merchant.questionnaire.domain.Questionnaire

data class DisplayableQuestionnaire(
    val questions: List<Question>,
    val recurring: Questionnaire.RecurringPeriod
) {
    data class Question(
        val id: String,
        val text: String,
        val type: Questionnaire.Question.Type,
        val answers: List<Answer>,
        val comment: String?,
        val isRequired: Boolean
    ) {
        data class Answer(
            val id: String,
            val text: String,
            val icon: String?,
            val isSelected: Boolean
        )

        /**
         * Treats null the same as zero or below, so a missing cap reads as no cap.
         */
        private fun isGreaterThanZero(value: Int?): Boolean {
            return value != null && value > 0
        }

        /**
         * True once the selected count equals the cap, e.g. 2 selected with Multiple cap 2; Single
         * needs exactly one selection, while a null or non-positive Multiple cap and any other
         * type give false.
         */
        fun hasReachedMaxAllowedAnswers(): Boolean = when (type) {
            is Questionnaire.Question.Type.Multiple -> {
                if (isGreaterThanZero(type.maxAllowedAnswers)) {
                    answers.count { it.isSelected } == type.maxAllowedAnswers
                } else {
                    false
                }
            }

            is Questionnaire.Question.Type.Single -> answers.count { it.isSelected } == 1
            else -> false
        }

        /**
         * At least one selection is required and the count may not exceed the type's cap. A null
         * or non-positive cap on Multiple means unbounded, e.g. 3 of 5 selected with cap 2 is not answered.
         */
        fun isAnswered(): Boolean =
            answers.count { it.isSelected } in 1..when (type) {
                is Questionnaire.Question.Type.Single -> 1
                is Questionnaire.Question.Type.Multiple -> type.maxAllowedAnswers?.takeIf { it > 0 } ?: Int.MAX_VALUE
                else -> Int.MAX_VALUE
            }
    }
}
