/*
 * Registers Kodein bindings for the onboarding view model and presenter, each built anew on every
 * retrieval from the property setter and tracker resolved at that moment.
 */
package com.telvifen.merchant.presentation.feature.onboarding

import com.telvifen.merchant.tracking.AppTracker
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.instance
import org.kodein.di.provider

object OnBoardingDI {
    val module = DI.Module("OnBoarding Module") {
        import(OnboardingConfigDI.module)

        bind<OnboardingViewModel>() with provider {
            val setter = instance<OnboardingUserPropertySetter>()
            val tracker = instance<AppTracker>()
            OnboardingViewModel(setter, tracker)
        }

        // bindProvider infers the bound type from the lambda's return value, so this binds the
        // concrete OnboardingPresenter class rather than an interface.
        bindProvider {
            val tracker = instance<AppTracker>()
            val setter = instance<OnboardingUserPropertySetter>()
            OnboardingPresenter(setter, tracker)
        }

    }

}
