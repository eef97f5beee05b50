/*
 * Reports each stage of the recommendation questionnaire to AppTracker through extension functions
 * that each send one Event with a map of string values. Every event carries the recommendation id.
 * The error and failure events add the error text, and the success event adds details from the
 * first answer only.
 */
package com.telvifen.merchant.feature.recommendations.questionnaire

import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackErrorGettingQuestionnaire(error: String, recommendationId: String) {
    trackEvent(
        Event.RECOMMENDATIONS_QUESTIONNAIRE_ERROR,
        mapOf(
            "message" to error,
            "recommendation_id" to recommendationId
        )
    )
}

fun AppTracker.trackScreenView(recommendationId: String) {
    trackEvent(
        Event.RECOMMENDATIONS_QUESTIONNAIRE_SCREEN_VIEW,
        mapOf("recommendation_id" to recommendationId)
    )
}

fun AppTracker.trackQuestionnaireSubmit(recommendationId: String) {
    trackEvent(
        Event.RECOMMENDATIONS_QUESTIONNAIRE_SUBMIT,
        mapOf("recommendation_id" to recommendationId)
    )
}

/**
 * Only the first answer is read: its first answer id and its comment, each falling back to an
 * empty string. An empty list sends "" for both, and answer ids ["a","b"] send "a".
 */
fun AppTracker.trackQuestionnaireSubmitSuccess(recommendationId: String, answers: List<Questionnaire.Answer>) {
    trackEvent(
        Event.RECOMMENDATION_SURVEY_SUBMIT_SUCCESS,
        mapOf(
            "csat_answer_id" to (answers.firstOrNull()?.answerIds?.firstOrNull().orEmpty()),
            "comment" to (answers.firstOrNull()?.comment.orEmpty()),
            "recommendation_id" to recommendationId
        )
    )
}

/**
 * Here the error text goes under error_message, whereas a loading error uses message.
 */
fun AppTracker.trackQuestionnaireSubmitFailure(recommendationId: String, error: String) {
    trackEvent(
        Event.RECOMMENDATION_SURVEY_SUBMIT_ERROR,
        mapOf(
            "recommendation_id" to recommendationId,
            "error_message" to error
        )
    )
}
