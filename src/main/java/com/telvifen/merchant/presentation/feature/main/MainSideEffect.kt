/*
 * One-off effects from the main screen that send the user to authentication or the onboarding
 * questionnaire.
 */
package com.telvifen.merchant.presentation.feature.main

sealed class MainSideEffect {
    object GoToAuthScreen : MainSideEffect()
    object GoToOnboardingQuestionnaire : MainSideEffect()
}
