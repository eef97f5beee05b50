package com.telvifen.merchant.questionnaire.presentation.mapper

import com.telvifen.merchant.localization.StringsProvider
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.presentation.model.DisplayableQuestionnaire

private fun Questionnaire.Question.toPresentation(stringsProvider: StringsProvider): DisplayableQuestionnaire.Question {
    return DisplayableQuestionnaire.Question(
        id = id,
        text = text,
        icon = iconUrl,
        hint = type?.mapHint(stringsProvider),
        type = type,
        answers = answers.map { it.toPresentation() },
    )
}

// Only multiple-choice questions get a hint; single-choice ones have none.
private fun Questionnaire.Question.Type.mapHint(stringsProvider: StringsProvider): String? =
    when (this) {
        is Questionnaire.Question.Type.Multiple -> {
            // A set maximum is both the plural quantity and the format argument, e.g. 3 picks the
            // plural form for 3 and inserts 3; with no maximum, or a maximum of zero, the generic
            // more-than-one hint is used.
            maxAllowedAnswers?.takeIf { it.toInt() != 0 }?.let { number ->
                stringsProvider.plural(
                    StringsResource.QuestionnaireAnswerHintMaximumAllowedAnswers,
                    number.toInt(),
                    listOf(number.toInt())
                )
            } ?: stringsProvider.string(StringsResource.QuestionnaireAnswerHintMoreThanOneSelection)
        }

        else -> null
    }

/**
 * Every answer starts unselected.
 */
private fun Questionnaire.Question.Answer.toPresentation(): DisplayableQuestionnaire.Question.Answer {
    return DisplayableQuestionnaire.Question.Answer(
        id = id,
        text = text,
        icon = iconUrl,
        isSelected = false
    )
}

/**
 * Starting state: index -1 means no question is current yet, so only the introduction shows,
 * previous, next and finish are hidden, and next is disabled.
 */
fun Questionnaire.toPresentation(
    name: Questionnaire.Name,
    stringsProvider: StringsProvider
): DisplayableQuestionnaire {
    val questions = this.questions.map { question -> question.toPresentation(stringsProvider) }
    return DisplayableQuestionnaire(
        name = name,
        questions = questions,
        currentQuestionIndex = -1,
        showIntroduction = true,
        showPreviousButton = false,
        showNextButton = false,
        isNextButtonEnabled = false,
        showFinish = false,
    )
}
