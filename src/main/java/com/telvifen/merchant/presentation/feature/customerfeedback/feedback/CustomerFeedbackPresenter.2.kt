package com.telvifen.merchant.presentation.feature.customerfeedback.feedback

import com.telvifen.merchant.presentation.feature.customerfeedback.model.CustomerFeedbackQuestionnaire
import com.telvifen.merchant.questionnaire.domain.Questionnaire

/**
 * Yields one answer per question in the same order; a question with nothing selected gets empty
 * optionsIds.
 */
internal fun List<CustomerFeedbackQuestionnaire.Question>.collectAnswers(): List<Questionnaire.Answer> =
    map { question ->
        Questionnaire.Answer(
            questionId = question.id,
            optionsIds = question.answers
                .filter { it.isSelected }
                .map { it.id },
            comment = question.comment
        )
    }

// Rating questions allow a single selection, so other answers get deselected
private fun CustomerFeedbackQuestionnaire.Question.updateAnswer(
    answerId: String,
    isSelected: Boolean
): List<CustomerFeedbackQuestionnaire.Question.Answer> =
    answers.map { answer ->
        when {
            // Must stay ahead of the Rating branch, or the chosen rating would be cleared along
            // with the others.
            answer.id == answerId -> answer.copy(isSelected = isSelected)
            // Deselecting a rating answer leaves the question with no selection.
            type is Questionnaire.Question.Type.Rating -> answer.copy(isSelected = false)
            else -> answer
        }
    }

/**
 * Returns a new list; an unknown questionId leaves every question unchanged.
 */
internal fun CustomerFeedbackQuestionnaire.updateQuestionAnswer(
    questionId: String,
    answerId: String,
    isSelected: Boolean
): List<CustomerFeedbackQuestionnaire.Question> =
    questions.map { question ->
        when (questionId) {
            question.id -> {
                question.copy(answers = question.updateAnswer(answerId, isSelected))
            }

            else -> question
        }

    }
