/*
 * Holds the resource ids for one onboarding page's title, description and image.
 */
package com.telvifen.merchant.feature.onboarding

data class OnboardingPage(val title: Int, val description: Int, val image: Int)
