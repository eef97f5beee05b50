/*
 * View inputs: start with a page count, Next with the current index, and Skip.
 */
package com.telvifen.merchant.presentation.feature.onboarding

sealed class OnboardingViewEvent {
    data class Init(val pageCount: Int) : OnboardingViewEvent()
    data class NextPageClick(val currentPageIndex: Int) : OnboardingViewEvent()
    object SkipClick : OnboardingViewEvent()
}
