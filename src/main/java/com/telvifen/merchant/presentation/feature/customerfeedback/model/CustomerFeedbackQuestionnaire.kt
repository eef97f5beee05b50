/*
 * Holds the customer feedback questionnaire as the screen works with it, where each answer records
 * whether the user selected it. Both checks on a question count the selected answers against the
 * limit its type sets. One check tells whether the selection limit is already reached, and the
 * other whether the count lies in a valid range.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.model

import com.telvifen.merchant.questionnaire.domain.Questionnaire

data class CustomerFeedbackQuestionnaire(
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

        /**
         * A null value counts as not greater than zero.
         */
        private fun Int?.isGreaterThanZero(): Boolean {
            return this != null && this > 0
        }

        /**
         * A Multiple question with a positive limit is full only at exactly that count, so a limit
         * of 3 gives true with 3 selected and false with 2. A null or zero limit never reports
         * full. A Single question is full with one selection, and other types are never full.
         */
        fun hasReachedMaxAllowedAnswers(): Boolean {
            return when (type) {
                is Questionnaire.Question.Type.Multiple -> {
                    if (type.maxAllowedAnswers.isGreaterThanZero()) {
                        val numberOfSelectedAnswers = answers.count { it.isSelected }
                        type.maxAllowedAnswers != null && numberOfSelectedAnswers == type.maxAllowedAnswers
                    } else false
                }

                is Questionnaire.Question.Type.Single -> {
                    val numberOfSelectedAnswers = answers.count { it.isSelected }
                    numberOfSelectedAnswers == 1
                }

                else -> {
                    false
                }
            }
        }

        fun isAnswered(): Boolean {
            val selectedAnswersCount = answers.count { it.isSelected }

            val minAllowedAnswers = 1
            // A null or non-positive Multiple limit means no upper bound, so 5 selections with a
            // limit of 0 still count as answered.
            val maxAllowedAnswers = when (type) {
                is Questionnaire.Question.Type.Multiple -> type.maxAllowedAnswers?.takeIf { it > 0 } ?: Int.MAX_VALUE
                is Questionnaire.Question.Type.Single -> 1
                else -> Int.MAX_VALUE
            }

            // Zero selections is never answered, and a Single question with 2 selected falls
            // outside 1..1.
            return selectedAnswersCount in minAllowedAnswers..maxAllowedAnswers
        }


        data class Answer(
            val id: String,
            val text: String,
            val icon: String?,
            val isSelected: Boolean
        )
    }
}
