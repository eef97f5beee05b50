/*
 * The three inputs the presenter handles: screen start, a Next tap and a Back tap.
 */
package com.telvifen.merchant.feature.onboardingguide

sealed class OnboardingGuideViewEvent {
    object Init : OnboardingGuideViewEvent()
    object NextClick : OnboardingGuideViewEvent()
    object BackClick : OnboardingGuideViewEvent()
}
