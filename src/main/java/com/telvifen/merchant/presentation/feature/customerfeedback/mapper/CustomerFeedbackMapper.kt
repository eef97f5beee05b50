/*
 * Converts a domain questionnaire into the feedback screen's model, keeping ids, texts, types,
 * required flags and the recurring period. Each question starts with a null comment and each
 * answer starts unselected, so the screen begins with no user input.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.mapper

import com.telvifen.merchant.presentation.feature.customerfeedback.model.CustomerFeedbackQuestionnaire
import com.telvifen.merchant.questionnaire.domain.Questionnaire

fun Questionnaire.toPresentation(): CustomerFeedbackQuestionnaire {
    return CustomerFeedbackQuestionnaire(
        questions = questions.map { it.toPresentation() },
        recurring = recurring
    )
}


private fun Questionnaire.Question.toPresentation(): CustomerFeedbackQuestionnaire.Question {
    return CustomerFeedbackQuestionnaire.Question(
        id = id,
        text = text,
        type = type,
        answers = answers.map { it.toPresentation() },
        comment = null,
        isRequired = this.isRequired
    )
}


/**
 * The domain iconUrl becomes the answer's icon, and the selection flag is always reset to false.
 */
private fun Questionnaire.Question.Answer.toPresentation(): CustomerFeedbackQuestionnaire.Question.Answer {
    return CustomerFeedbackQuestionnaire.Question.Answer(
        id = id,
        text = text,
        icon = iconUrl,
        isSelected = false
    )
}
