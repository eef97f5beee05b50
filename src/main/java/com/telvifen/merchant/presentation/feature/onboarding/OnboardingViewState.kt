/*
 * Holds the onboarding screen state; its defaults are an idle screen with no error and onboarding
 * not finished.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.telvifen.merchant.presentation.base.BaseScreenState

data class OnboardingViewState(val isLoading:Boolean = false, val error:String? = null, val hasFinishedOnboarding:Boolean = false): BaseScreenState()
