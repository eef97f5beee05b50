/*
 * Pager page count and action-button flag; Initial starts at zero pages, collapsed.
 */
package com.telvifen.merchant.presentation.feature.onboarding

data class OnboardingScreenState(
    val pageCount: Int,
    val isActionButtonExtended: Boolean,
) {
    companion object {
        val Initial = OnboardingScreenState(0, false)
    }
}
