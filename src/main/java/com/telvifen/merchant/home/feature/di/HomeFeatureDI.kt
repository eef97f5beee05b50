/*
 * Declares a Kodein module that builds the home screen presenter and the three use-case adapters
 * it draws on. Each binding is a provider, so every retrieval builds a fresh object and resolves
 * its dependencies again. The presenter finds the adapters through explicit type arguments, and
 * the adapters take dispatchers and repositories from elsewhere in the container.
 */
package com.telvifen.merchant.home.feature.di

import com.telvifen.merchant.home.feature.HomePresenter
import com.telvifen.merchant.home.feature.adapter.GetOrderSummaryUseCaseAdapter
import com.telvifen.merchant.home.feature.adapter.GetProfileUseCaseAdapter
import com.telvifen.merchant.home.feature.adapter.GetWalletInfoUseCaseAdapter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object HomeFeatureDI {
    val module = DI.Module("Home Feature DI") {
        // With no type argument, the binding's type is inferred from the lambda's result,
        // HomePresenter.
        bindProvider {
            HomePresenter(
                appTracker = instance(),
                getProfile = instance<GetProfileUseCaseAdapter>(),
                getOrderSummary = instance<GetOrderSummaryUseCaseAdapter>(),
                getSelectedCountry = instance(),
                getWalletInfo = instance<GetWalletInfoUseCaseAdapter>(),
                getIncentiveProgram = instance(),
                shouldShowOnboardingGuide = instance(),
                getCourses = instance(),
                isUserEligibleForOnboarding = instance(),
                getActivationProgress = instance()
            )
        }

        // Dispatcher and repository are not bound in this module, so another module in the same
        // container must provide them.
        bindProvider<GetProfileUseCaseAdapter> {
            GetProfileUseCaseAdapter(
                dispatcher = instance(),
                profileRepository = instance()
            )
        }

        bindProvider<GetOrderSummaryUseCaseAdapter> {
            GetOrderSummaryUseCaseAdapter(
                dispatcher = instance(),
                ordersRepository = instance()
            )
        }

        bindProvider<GetWalletInfoUseCaseAdapter> {
            GetWalletInfoUseCaseAdapter(
                dispatcher = instance(),
                localeManager = instance(),
                walletAuthRepository = instance(),
                walletRepository = instance()
            )
        }
    }
}
