/*
 * Presenter commands to the view: scroll to a page, leave onboarding, or show an error toast.
 */
package com.telvifen.merchant.presentation.feature.onboarding

sealed class OnboardingSideEffect {
    data class ScrollToPage(val pageIndex: Int) : OnboardingSideEffect()
    object FinishOnboarding : OnboardingSideEffect()
    object ShowErrorToast : OnboardingSideEffect()
}
