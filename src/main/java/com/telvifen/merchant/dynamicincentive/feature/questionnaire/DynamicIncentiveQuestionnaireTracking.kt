/*
 * Extension functions on AppTracker that send questionnaire analytics events, each tagged with the
 * challenge id under the "challenge_id" key.
 */
package com.telvifen.merchant.dynamicincentive.feature.questionnaire

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackScreenView(challengeId: String) {
    trackEvent(
        Event.DYNAMIC_INCENTIVE_QUESTIONNAIRE_SCREEN_VIEW,
        mapOf(
            "challenge_id" to challengeId
        )
    )
}

fun AppTracker.trackQuestionnaireSubmit(challengeId: String) {
    trackEvent(
        Event.DYNAMIC_INCENTIVE_QUESTIONNAIRE_SUBMIT,
        mapOf(
            "challenge_id" to challengeId
        )
    )
}

/**
 * The answer is sent as the enum constant's name, for example "Satisfied", so renaming a constant
 * changes the tracked value.
 */
fun AppTracker.trackQuestionnaireSubmitSuccess(
    challengeId: String,
    singleChoice: DynamicIncentiveQuestionnaireScreenState.SingleChoice,
    comment: String
) {
    trackEvent(
        Event.DYNAMIC_INCENTIVE_SURVEY_SUBMIT_SUCCESS,
        mapOf(
            "answer" to singleChoice.name,
            "comment" to comment,
            "challenge_id" to challengeId
        )
    )
}

/**
 * The error text is passed through unchanged as "error_message".
 */
fun AppTracker.trackQuestionnaireSubmitFailure(challengeId: String, error: String) {
    trackEvent(
        Event.DYNAMIC_INCENTIVE_SURVEY_SUBMIT_ERROR,
        mapOf(
            "challenge_id" to challengeId,
            "error_message" to error
        )
    )
}
