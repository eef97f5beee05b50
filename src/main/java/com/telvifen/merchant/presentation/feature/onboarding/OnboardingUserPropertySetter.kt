/*
 * Writes the onboarding flag; the returned Completable signals when the write finishes or fails.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.badoo.reaktive.completable.Completable

interface OnboardingUserPropertySetter {
    fun setOnBoardingProperty(value: Boolean): Completable
}
