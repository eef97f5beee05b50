/*
 * Holds the feedback screen's one-off effects; GoBack is the only case.
 */
package com.telvifen.merchant.presentation.feature.customerfeedback.feedback

sealed class CustomerFeedbackSideEffect {
    object GoBack : CustomerFeedbackSideEffect()
}
