package com.telvifen.merchant.feature.onboardingguide.di

import com.telvifen.merchant.feature.onboardingguide.OnboardingGuidePresenter
import com.telvifen.merchant.onboarding.domain.interactor.SetUserIsOnboardedUseCase
import com.telvifen.merchant.tracking.AppTracker
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * Dependency injection module for the Onboarding Guide Feature.
 *
 * This object provides the necessary bindings for the feature's presenters.
 */
object OnboardingGuideFeatureDI {
    /**
     * Module binding a new [OnboardingGuidePresenter] on every request.
     */
    val module: DI.Module =
        DI.Module("Onboarding Guide Feature Module") {
            bindProvider<OnboardingGuidePresenter> {
                // Resolved from the container on each provision; if AppTracker or
                // SetUserIsOnboardedUseCase is unbound, the failure surfaces only when a presenter
                // is requested, not when this module loads.
                val appTracker = instance<AppTracker>()
                val setUserIsOnboardedUseCase = instance<SetUserIsOnboardedUseCase>()
                OnboardingGuidePresenter(appTracker, setUserIsOnboardedUseCase)
            }
        }
}
