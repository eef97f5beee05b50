/*
 * Navigation outcomes the presenter emits after a click has scheduled its reminder.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.prompt

sealed class CustomerFeedbackPromptSideEffect {
    object GoToCustomerFeedbackInput : CustomerFeedbackPromptSideEffect()
    object GoBack : CustomerFeedbackPromptSideEffect()
}
