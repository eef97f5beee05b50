/*
 * Reads and sets the onboarded flag, and neither call takes a user id.
 */
package com.telvifen.merchant.onboarding.domain

interface OnboardingRepository {

    suspend fun isUserOnboarded(): Boolean

    suspend fun setUserIsOnboarded()
}
