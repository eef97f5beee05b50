/*
 * Reads the stored onboarding flag, emitted through a Reaktive Maybe.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.badoo.reaktive.maybe.Maybe

interface OnboardingUserPropertyProvider {
    fun getOnboardingProperty(): Maybe<Boolean>
}
