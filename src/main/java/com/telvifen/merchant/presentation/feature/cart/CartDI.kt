/*
 * Registers the cart feature's bindings in a Kodein module. It binds CartPresenter and CartTracker
 * with provider, so each request builds a new instance. Each presenter dependency is resolved by
 * type through instance() from the container this module is imported into, and any type left
 * unbound there fails when the presenter is requested.
 */
package com.telvifen.merchant.presentation.feature.cart

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

internal object CartDI {

    val module = DI.Module("Cart feature Module") {

        // A provider, not a singleton, so separate lookups get separate presenters and share no
        // presenter state.
        bind<CartPresenter>() with provider {
            CartPresenter(
                cartUseCase = instance(),
                cartTracker = instance(),
                trackingManager = instance(),
                checkoutUseCase = instance(),
                getSelectedCountry = instance(),
                featureManager = instance(),
                getVatForSelectedCountryUseCase = instance(),
                searchProducts = instance(),
                isQuantityDiscountBannerInCartDismissed = instance(),
                isQuantityDiscountPopupInCartDismissed = instance(),
                setQuantityDiscountBannerDismissed = instance(),
                setQuantityDiscountPopupDismissed = instance(),
                getTotalQuantityDiscount = instance(),
                getProfitPerItemForQuantityDiscount = instance(),
                isQuantityDiscountEnabled = instance(),
                shouldShowCustomerFeedbackPrompt = instance(),
                isQuestionnaireEnabled = instance()
            )
        }

        // Also a provider, so each presenter built above receives its own tracker rather than a
        // shared one.
        bind<CartTracker>() with provider { CartTracker() }
    }
}
