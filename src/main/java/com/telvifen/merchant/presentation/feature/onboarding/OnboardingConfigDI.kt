/*
 * Supplies the onboarding user-property reader and writer bindings, both backed by
 * OnboardingUserPropertyProviderImpl wrapping whatever UserPropertiesManager is resolved per
 * request.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.telvifen.merchant.user.properties.UserPropertiesManager
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

object OnboardingConfigDI {
    val module = DI.Module("OnBoarding config Module") {

        bind<OnboardingUserPropertyProvider>() with provider {
            val instance = instance<UserPropertiesManager>()
            OnboardingUserPropertyProviderImpl(instance)
        }

        // Because both bindings are providers, the reader and the setter are always separate impl
        // objects, so any field held inside one is never seen through the other.
        bind<OnboardingUserPropertySetter>() with provider {
            val instance = instance<UserPropertiesManager>()
            OnboardingUserPropertyProviderImpl(instance)
        }

    }

}
