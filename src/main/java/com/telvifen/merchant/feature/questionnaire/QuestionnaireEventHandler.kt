/*
 * Forwards each questionnaire view event straight to the presenter's onEvent, so the presenter can
 * be used wherever a plain event function is expected.
 */
package com.telvifen.merchant.feature.questionnaire

import com.telvifen.merchant.questionnaire.presentation.QuestionnairePresenter
import com.telvifen.merchant.questionnaire.presentation.QuestionnaireViewEvent

private class QuestionnaireEventHandler(
    private val presenter: QuestionnairePresenter
) : (QuestionnaireViewEvent) -> Unit {
    override fun invoke(event: QuestionnaireViewEvent) = presenter.onEvent(event)
}
