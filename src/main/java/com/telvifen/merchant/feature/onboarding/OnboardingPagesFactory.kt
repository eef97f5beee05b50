/*
 * Builds the fixed onboarding pages in display order. Each page pairs numbered title and
 * description strings from the localization module with the matching app intro drawable.
 */
package com.telvifen.merchant.feature.onboarding

import com.telvifen.merchant.localization.R

/**
 * Each call returns a new list of four pages.
 */
fun onboardingPages(): List<OnboardingPage> =
    listOf(
        OnboardingPage(R.string.onboarding_title_1, R.string.onboarding_description_1, com.telvifen.merchant.R.drawable.ic_app_intro_1),
        OnboardingPage(R.string.onboarding_title_2, R.string.onboarding_description_2, com.telvifen.merchant.R.drawable.ic_app_intro_2),
        OnboardingPage(R.string.onboarding_title_3, R.string.onboarding_description_3, com.telvifen.merchant.R.drawable.ic_app_intro_3),
        OnboardingPage(R.string.onboarding_title_4, R.string.onboarding_description_4, com.telvifen.merchant.R.drawable.ic_app_intro_4)
    )
