/*
 * Starts a questionnaire by sending the presenter an Init event that carries the questionnaire
 * name. It is declared suspend, so callers need a coroutine.
 */
package com.telvifen.merchant.feature.questionnaire

import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.questionnaire.presentation.QuestionnairePresenter
import com.telvifen.merchant.questionnaire.presentation.QuestionnaireViewEvent

internal suspend fun initQuestionnaire(
    presenter: QuestionnairePresenter,
    name: Questionnaire.Name
) = presenter.onEvent(QuestionnaireViewEvent.Init(name))
