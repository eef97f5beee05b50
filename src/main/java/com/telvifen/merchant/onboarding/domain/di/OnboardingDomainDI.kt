/*
 * Registers the onboarding domain's use cases in a Kodein DI module that callers fetch by type.
 * Each binding is a provider, so each retrieval builds a new use case. Each argument comes from
 * instance(), which looks up a binding for the parameter's type when the use case is built. A
 * container importing this module must also bind those dependency types, or retrieval fails.
 */
package com.telvifen.merchant.onboarding.domain.di

import com.telvifen.merchant.onboarding.domain.interactor.GetActivationProgressUseCase
import com.telvifen.merchant.onboarding.domain.interactor.IsUserEligibleForOnboardingUseCase
import com.telvifen.merchant.onboarding.domain.interactor.IsUserOnboardedUseCase
import com.telvifen.merchant.onboarding.domain.interactor.SetUserIsOnboardedUseCase
import com.telvifen.merchant.onboarding.domain.interactor.ShouldShowOnboardingGuideUseCase
import com.telvifen.merchant.onboarding.domain.interactor.ShouldShowOnboardingQuestionnaireUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object OnboardingDomainDI {
    val module =
        DI.Module("Onboarding Domain DI") {
            // bindProvider infers the bound type from the lambda's return type. Binding a second
            // provider for the same type in one container would conflict.
            bindProvider {
                IsUserEligibleForOnboardingUseCase(
                    dispatcher = instance(),
                    countriesRepository = instance(),
                    ordersRepository = instance(),
                    featureManager = instance(),
                )
            }
            bindProvider {
                IsUserOnboardedUseCase(
                    dispatcher = instance(),
                    repository = instance(),
                )
            }
            bindProvider {
                SetUserIsOnboardedUseCase(
                    dispatcher = instance(),
                    repository = instance(),
                )
            }
            bindProvider {
                GetActivationProgressUseCase(
                    dispatcher = instance(),
                    countriesRepository = instance(),
                    ordersRepository = instance(),
                    featureManager = instance(),
                )
            }
            // This and the guide binding take collaborators named after other checks. They are
            // resolved at retrieval, so the order of bindings in the module does not matter.
            bindProvider {
                ShouldShowOnboardingQuestionnaireUseCase(
                    dispatcher = instance(),
                    isQuestionnaireEnabled = instance(),
                    isUserEligibleForOnboarding = instance(),
                )
            }
            bindProvider {
                ShouldShowOnboardingGuideUseCase(
                    dispatcher = instance(),
                    isUserEligibleForOnboarding = instance(),
                    isUserOnboarded = instance(),
                    isQuestionnaireEnabled = instance(),
                )
            }
        }
}
