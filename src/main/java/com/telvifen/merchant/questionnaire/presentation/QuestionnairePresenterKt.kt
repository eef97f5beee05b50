/*
 * Pure helpers for the presenter: they build submitted answers, apply a toggle under single- and
 * multiple-choice rules, and derive button flags from an index, always returning new copies.
 */
@file:JvmName("QuestionnairePresenterKt")

package com.telvifen.merchant.questionnaire.presentation

import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.presentation.model.DisplayableQuestionnaire

/**
 * Emits one Answer per question, with empty answerIds where nothing is selected.
 */
internal fun List<DisplayableQuestionnaire.Question>.collectAnswers(): List<Questionnaire.Answer> = map { question ->
    Questionnaire.Answer(
        questionId = question.id,
        answerIds = question.answers
            .filter { it.isSelected }
            .map { it.id },
    )
}

/**
 * Only the question at currentQuestionIndex is rebuilt, and its limit check uses the selection
 * before this toggle.
 */
internal fun DisplayableQuestionnaire.updateQuestionAnswer(
    answerId: String,
    isSelected: Boolean,
) = questions.mapIndexed { index, question ->
    if (index == currentQuestionIndex) {
        val isSingleSelection = question.type is Questionnaire.Question.Type.Single
        val hasReachedMaxAllowedAnswers = question.hasReachedMaxAllowedAnswers()
        question.copy(
            answers = question.updateAnswer(
                isSingleSelection = isSingleSelection,
                answerId = answerId,
                isSelected = isSelected,
                hasReachedMaxAllowedAnswers = hasReachedMaxAllowedAnswers,
            ),
        )
    } else {
        question
    }
}

/**
 * A null or zero limit returns false, so it never blocks selection.
 */
private fun DisplayableQuestionnaire.Question.hasReachedMaxAllowedAnswers(): Boolean {
    val type = type as? Questionnaire.Question.Type.Multiple ?: return false
    if (!type.maxAllowedAnswers.isGreaterThanZero()) return false
    return (
        answers.count { it.isSelected } ==
            type.maxAllowedAnswers
        )
}

private fun Int?.isGreaterThanZero() = this != null && this > 0

private fun DisplayableQuestionnaire.Question.updateAnswer(
    isSingleSelection: Boolean,
    answerId: String,
    isSelected: Boolean,
    hasReachedMaxAllowedAnswers: Boolean,
) = answers.map { answer ->
    if (answer.id == answerId) {
        // In a Single question the tapped answer is always selected. In a Multiple question with
        // limit 2 and two already chosen, tapping a third leaves it unselected.
        answer.copy(
            isSelected = isSingleSelection || isSelected && !hasReachedMaxAllowedAnswers,
        )
    } else {
        if (isSingleSelection) answer.copy(isSelected = false) else answer
    }
}

/**
 * An index equal to questionsSize is the finish position.
 */
internal fun Int.shouldShowNextButton(
    questionsSize: Int,
) = this < questionsSize

internal fun Int.shouldShowPreviousButton() = this > 0

internal fun DisplayableQuestionnaire.Question.isAnyAnswerSelected(): Boolean = answers.any { it.isSelected }
