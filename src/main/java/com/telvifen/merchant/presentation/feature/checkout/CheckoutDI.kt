/*
 * Registers Kodein bindings that build the checkout presenter, the customer details view model and
 * its delegate, resolving each constructor argument by type from the container that imports this
 * module.
 */
package com.telvifen.merchant.presentation.feature.checkout

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object CheckoutDI {

    val module = DI.Module("Checkout feature Module") {

        // Provider bindings create a new instance on every retrieval, so no two retrievals share a
        // presenter.
        bindProvider {
            CheckoutPresenter(
                getSelectedCountry = instance(),
                getCustomerDetailsUseCase = instance(),
                checkoutUseCase = instance(),
                appTracker = instance(),
                getVatForSelectedCountry = instance(),
                getMarketStatus = instance(),
                calculateOrderFinancials = instance()
            )
        }
        bindProvider {
            CustomerDetailsViewModel(
                customerDetailsUseCase = instance(),
                trackingManager = instance(),
                customerDetailsViewModelDelegate = instance(),
            )
        }

        // Bound after the view model that needs it, which works because Kodein resolves instance()
        // when an object is retrieved, not when the module is declared.
        bindProvider {
            CustomerDetailsViewModelDelegate(
                customerDetailsUseCase = instance(),
                getSelectedCountry = instance(),
                getAllProvinces = instance(),
            )
        }
    }

}
