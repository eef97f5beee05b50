/*
 * The one side effect, emitted when the guide finishes, to go home.
 */
package com.telvifen.merchant.feature.onboardingguide

sealed class OnboardingGuideSideEffect {
    object GoToHome : OnboardingGuideSideEffect()
}
