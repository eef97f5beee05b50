/*
 * Picks the first screen through a chain of fallbacks: a loaded user leads to home; otherwise the
 * locale preference and then the onboarding flag are checked, each falling back to its own screen.
 */
package com.telvifen.merchant.presentation.feature.splash

import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorResumeNext
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.onboarding.OnboardingUserPropertyProvider
import com.telvifen.merchant.presentation.feature.preference.PreferenceUserPropertyProvider
import com.telvifen.merchant.user.UserRepository

class SplashNavigatorImpl(
    private val userRepository: UserRepository,
    private val onboardingUserPropertyProvider: OnboardingUserPropertyProvider,
    private val preferenceUserPropertyProvider: PreferenceUserPropertyProvider
) : SplashNavigator {

    /**
     * A true locale property moves on to the onboarding check; false or no value gives
     * LOCALE_PREFERENCE.
     */
    private fun localePreferenceValidation(): Single<Screen> {
        return preferenceUserPropertyProvider.localePreferenceProperty
            .filter { it }
            .flatMapSingle {
                onboardingValidation()
            }
            .defaultIfEmpty(Screen.LOCALE_PREFERENCE)
    }

    /**
     * A true onboarding flag gives SIGN_IN; false or an empty Maybe gives ON_BOARDING.
     */
    private fun onboardingValidation(): Single<Screen> {
        return onboardingUserPropertyProvider.getOnboardingProperty()
            .filter { it }
            .map {
                Screen.SIGN_IN
            }
            .defaultIfEmpty(Screen.ON_BOARDING)
    }

    override fun navigate(): Single<Screen> {
        return userRepository.user
            .map { Screen.HOME }
            .onErrorResumeNext {
                localePreferenceValidation()
            }
    }
}
