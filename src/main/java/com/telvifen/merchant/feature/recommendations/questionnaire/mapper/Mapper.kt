/*
 * Converts a domain questionnaire into the displayable model by mapping every question and its
 * answers in order. It copies their fields and adds view state that starts blank, with each
 * comment empty and each answer unselected.
 */
package com.telvifen.merchant.feature.recommendations.questionnaire.mapper

import com.telvifen.merchant.feature.recommendations.questionnaire.model.DisplayableQuestionnaire
import com.telvifen.merchant.questionnaire.domain.Questionnaire

fun Questionnaire.toPresentation() = DisplayableQuestionnaire(
    questions = questions.map { it.toPresentation() },
    recurring = recurring
)

private fun Questionnaire.Question.toPresentation() = DisplayableQuestionnaire.Question(
    id = id,
    type = type,
    text = text,
    answers = answers.map { it.toPresentation() },
    isRequired = isRequired,
    comment = "",
)

private fun Questionnaire.Question.Answer.toPresentation() = DisplayableQuestionnaire.Question.Answer(
    id = id,
    text = text,
    icon = iconUrl,
    isSelected = false
)
