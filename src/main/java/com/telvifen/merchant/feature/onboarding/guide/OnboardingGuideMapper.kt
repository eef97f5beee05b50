/*
 * Turns the presenter's list of guide steps into displayable resource ids. It produces one
 * DisplayableStep per Step, in the same order and with the same length.
 */
package com.telvifen.merchant.feature.onboarding.guide

import com.telvifen.merchant.R
import com.telvifen.merchant.feature.onboardingguide.OnboardingGuideViewState

/**
 * Each Step maps to the drawable and the two strings with the matching number. For example, Third
 * gives onboarding_guide_step3 with the step3 headline and description. An empty list gives an
 * empty list.
 */
fun List<OnboardingGuideViewState.Step>.toDisplayableSteps(): List<DisplayableStep> {
    return map { step ->
        when (step) {
            OnboardingGuideViewState.Step.First -> DisplayableStep(
                R.drawable.onboarding_guide_step1,
                R.string.onboarding_guide_step1_headline,
                R.string.onboarding_guide_step1_description
            )

            OnboardingGuideViewState.Step.Second -> DisplayableStep(
                R.drawable.onboarding_guide_step2,
                R.string.onboarding_guide_step2_headline,
                R.string.onboarding_guide_step2_description
            )

            OnboardingGuideViewState.Step.Third -> DisplayableStep(
                R.drawable.onboarding_guide_step3,
                R.string.onboarding_guide_step3_headline,
                R.string.onboarding_guide_step3_description
            )

            OnboardingGuideViewState.Step.Fourth -> DisplayableStep(
                R.drawable.onboarding_guide_step4,
                R.string.onboarding_guide_step4_headline,
                R.string.onboarding_guide_step4_description
            )

            OnboardingGuideViewState.Step.Fifth -> DisplayableStep(
                R.drawable.onboarding_guide_step5,
                R.string.onboarding_guide_step5_headline,
                R.string.onboarding_guide_step5_description
            )
        }
    }
}
