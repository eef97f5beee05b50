/*
 * One-shot navigation requests the home presenter emits; every case is a plain object except
 * GoToCourseScreen, which carries the selected course id.
 */
package com.telvifen.merchant.home.feature

sealed class HomeSideEffect {
    object GoToWalletScreen : HomeSideEffect()
    object GoToOrdersScreen : HomeSideEffect()
    object GoToActivationProgressScreen : HomeSideEffect()
    object GoToIncentiveProgramScreen : HomeSideEffect()
    object GoToCoursesOverviewScreen : HomeSideEffect()
    object GoToOnboardingGuideScreen : HomeSideEffect()
    object GoToCountrySelectionScreen : HomeSideEffect()
    data class GoToCourseScreen(val courseId: String) : HomeSideEffect()
}
