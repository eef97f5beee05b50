/*
 * Screen state is an index into the step list. Initial starts at 0 with all five steps in
 * declaration order.
 */
package com.telvifen.merchant.feature.onboardingguide

data class OnboardingGuideViewState(
    val currentStep: Int,
    val steps: List<Step>
) {
    companion object {
        val Initial = OnboardingGuideViewState(
            currentStep = 0,
            steps = Step.values().toList()
        )
    }

    enum class Step {
        First, Second, Third, Fourth, Fifth
    }
}
