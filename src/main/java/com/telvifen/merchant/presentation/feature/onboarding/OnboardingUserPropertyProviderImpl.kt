/*
 * Serves both onboarding read and write through one UserPropertiesManager boolean under one key.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.merchant.user.properties.UserPropertiesManager

class OnboardingUserPropertyProviderImpl internal constructor(
    private val userPropertiesManager: UserPropertiesManager,
) : OnboardingUserPropertyProvider, OnboardingUserPropertySetter {
    override fun getOnboardingProperty(): Maybe<Boolean> =
        userPropertiesManager.getBooleanProperty(ON_BOARDING_PROPERTY)

    override fun setOnBoardingProperty(value: Boolean): Completable =
        userPropertiesManager.setBooleanProperty(ON_BOARDING_PROPERTY, value)

    companion object {
        // Reads and writes must use this same key for a written flag to be read back.
        const val ON_BOARDING_PROPERTY = "ON_BOARDING_PROPERTY"
    }
}
