/*
 * Registers two Kodein provider bindings: one builds a WalletPresenter from nine dependencies
 * resolved from the container, the other builds the GetDeliveryRateUseCaseAdapter that the
 * presenter needs from an OrdersRepository.
 */
package com.telvifen.merchant.wallet.feature.di

import com.telvifen.authentication.WalletAuthRepository
import com.telvifen.merchant.auth.domain.interactor.IsUserFullyVerifiedUseCase
import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.feature.WalletPresenter
import com.telvifen.merchant.wallet.feature.adapter.GetDeliveryRateUseCaseAdapter
import com.telvifen.order.domain.OrdersRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object WalletFeatureDI {
    val module = DI.Module("Wallet Presentation DI") {
        // The bound type is inferred from the lambda's result, and a provider runs the lambda on
        // every retrieval, so each request gets a new presenter.
        bindProvider {
            // instance() resolves by the declared variable type, so these explicit types choose
            // which binding is used.
            val walletRepository: WalletRepository = instance()
            val walletAuthRepository: WalletAuthRepository = instance()
            val tracker: AppTracker = instance()
            val userRepository: UserRepository = instance()
            val featureManager: FeatureManager = instance()
            val isUserFullyVerifiedUseCase: IsUserFullyVerifiedUseCase = instance()
            // Supplied by the second binding below; lookup happens when this lambda runs, so the
            // binding order does not matter.
            val removeFeatureUseCase: GetDeliveryRateUseCaseAdapter = instance()
            val getCurrentCountryUseCase: GetCurrentCountryUseCase = instance()
            val getMarketStatusUseCase: GetMarketStatusUseCase = instance()

            // Positional arguments must follow the constructor's parameter order.
            WalletPresenter(
                walletRepository,
                walletAuthRepository,
                tracker,
                userRepository,
                featureManager,
                isUserFullyVerifiedUseCase,
                removeFeatureUseCase,
                getCurrentCountryUseCase,
                getMarketStatusUseCase

            )
        }
        bindProvider {
            val orderRepository: OrdersRepository = instance()
            GetDeliveryRateUseCaseAdapter(
                ordersRepository = orderRepository
            )
        }
    }
}
