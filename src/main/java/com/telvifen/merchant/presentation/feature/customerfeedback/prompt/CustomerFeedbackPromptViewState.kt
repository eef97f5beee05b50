/*
 * Immutable display state for a customer feedback prompt, with a five-second default duration and
 * a fixed starting state.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.prompt

import com.telvifen.merchant.questionnaire.domain.Questionnaire
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class CustomerFeedbackPromptViewState(
    val progress: Float,
    val cancelButtonOpacity: Float,
    val progressIndicatorOpacity: Float,
    val isCancelButtonEnabled: Boolean,
    val questionnaireName: Questionnaire.Name,
) {
    companion object {
        /**
         * Typed as a Duration rather than a number, so callers read seconds or milliseconds from
         * it as needed.
         */
        val DefaultTimeoutInSeconds: Duration = 5.seconds

        /**
         * Starts with progress full and the cancel button half transparent and disabled.
         */
        val Initial = CustomerFeedbackPromptViewState(
            progress = 1f,
            cancelButtonOpacity = 0.5f,
            progressIndicatorOpacity = 1.0f,
            isCancelButtonEnabled = false,
            questionnaireName = Questionnaire.Name.Unknown,
        )
    }
}
