/*
 * Holds the feedback screen's render state as one immutable value, with flags for loading, error,
 * success and whether sending is allowed.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.feedback

import com.telvifen.merchant.presentation.feature.customerfeedback.model.CustomerFeedbackQuestionnaire

data class CustomerFeedbackViewState(
    val isLoading: Boolean,
    val questionnaire: CustomerFeedbackQuestionnaire?,
    val isError: Boolean,
    val isSuccess: Boolean,
    val isSendButtonEnabled: Boolean
) {
    companion object {
        /**
         * Starting state: no questionnaire yet, every flag false, so sending stays disabled.
         */
        val Initial = CustomerFeedbackViewState(
            isLoading = false,
            questionnaire = null,
            isError = false,
            isSuccess = false,
            isSendButtonEnabled = false
        )
    }
}
