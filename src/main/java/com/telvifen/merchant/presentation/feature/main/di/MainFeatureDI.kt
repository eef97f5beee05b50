/*
 * Kodein DI module with two provider bindings, one that builds MainViewModel from fifteen injected
 * dependencies and one that builds MainInitializer around a FirebaseTokenInitializer. The first
 * binding pulls its MainInitializer from the second. Both are resolved lazily, so neither order
 * nor missing bindings matter until an instance is requested.
 */
package com.telvifen.merchant.presentation.feature.main.di

import com.telvifen.authentication.AuthenticationUseCase
import com.telvifen.checkout.domain.CheckoutUseCase
import com.telvifen.checkout.domain.CustomerDetailsUseCase
import com.telvifen.merchant.MessageBroadcaster
import com.telvifen.merchant.auth.domain.interactor.GetAuthExceptionsUseCase
import com.telvifen.merchant.auth.domain.interactor.GetVerificationStateUseCase
import com.telvifen.merchant.categories.domain.CategoriesRepository
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.firebase.messaging.FirebaseTokenInitializer
import com.telvifen.merchant.onboarding.domain.interactor.ShouldShowOnboardingQuestionnaireUseCase
import com.telvifen.merchant.presentation.feature.explore.ExploreTrackingUseCase
import com.telvifen.merchant.presentation.feature.main.MainInitializer
import com.telvifen.merchant.presentation.feature.main.MainViewModel
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.UserRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object MainFeatureDI {
    val module = DI.Module("Main Feature DI") {
        // Provider binding, so every request for MainViewModel reruns this block and resolves all
        // dependencies again. A dependency with no binding fails at that request, not when the
        // module loads.
        bindProvider {
            // The declared local type selects which binding instance() resolves. Here that is the
            // MainInitializer provider in this same module.
            val initializer: MainInitializer = instance()
            val auc: AuthenticationUseCase = instance()
            val userRepository: UserRepository = instance()
            val broadcaster: MessageBroadcaster = instance()
            val manager: FeatureManager = instance()
            val etuc: ExploreTrackingUseCase = instance()
            val tracker: AppTracker = instance()
            val cuc: CheckoutUseCase = instance()
            val countriesRepository: CountriesRepository = instance()
            val cduc: CustomerDetailsUseCase = instance()
            val gscuc: GetSelectedCountryUseCase = instance()
            val categoriesRepository: CategoriesRepository = instance()
            val gaeuc: GetAuthExceptionsUseCase = instance()
            val gvsuc: GetVerificationStateUseCase = instance()
            val ssoquc: ShouldShowOnboardingQuestionnaireUseCase = instance()
            // Arguments are positional, so they must follow MainViewModel's constructor parameter
            // order.
            MainViewModel(
                initializer,
                auc,
                userRepository,
                broadcaster,
                manager,
                etuc,
                tracker,
                cuc,
                countriesRepository,
                cduc,
                gscuc,
                categoriesRepository,
                gaeuc,
                gvsuc,
                ssoquc
            )
        }
        // Also a provider, so each view model built above receives its own new MainInitializer.
        bindProvider {
            val initializer: FirebaseTokenInitializer = instance()
            MainInitializer(initializer)
        }
    }
}
