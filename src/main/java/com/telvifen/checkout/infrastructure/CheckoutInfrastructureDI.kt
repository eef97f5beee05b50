/*
 * Kodein module that wires checkout's cache, customer-details repository, use cases and tracker.
 * Apart from CheckoutUseCase, every binding is a provider, so each lookup builds a fresh object
 * graph. Kodein resolves bindings when they are looked up, so declaration order does not matter.
 */
package com.telvifen.checkout.infrastructure

import com.telvifen.checkout.domain.CalculateOrderFinancialsUseCase
import com.telvifen.checkout.domain.CheckoutTracker
import com.telvifen.checkout.domain.CheckoutUseCase
import com.telvifen.checkout.domain.CustomerDetailsRepository
import com.telvifen.checkout.domain.CustomerDetailsUseCase
import com.telvifen.checkout.infrastructure.cache.CheckoutCache
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.persistence.Settings
import com.telvifen.order.domain.OrdersRepository
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

object CheckoutInfrastructureDI {

    val module = DI.Module(name = "Checkout Infrastructure Module") {

        // The cache is also a provider, so each repository gets its own CheckoutCache object over
        // Settings.
        bind<CustomerDetailsRepository>() with provider { CustomerDetailsRepositoryImpl(instance<CheckoutCache>()) }

        bind<CustomerDetailsUseCase>() with provider { CustomerDetailsUseCase(instance<CustomerDetailsRepository>(), instance<GetSelectedCountryUseCase>()) }

        bind<CheckoutCache>() with provider { CheckoutCache(instance<Settings>()) }

        // Singleton, so the whole container shares one CheckoutUseCase and the repository it
        // captured on first lookup. The bare instance() takes its type from the constructor
        // parameter.
        bind<CheckoutUseCase>() with singleton { CheckoutUseCase(instance<OrdersRepository>(), instance<CustomerDetailsRepository>(), instance()) }

        // The argument's type comes from CheckoutTracker's constructor and must be bound in some
        // loaded module.
        bind<CheckoutTracker>() with provider { CheckoutTracker(instance()) }

        bind<CalculateOrderFinancialsUseCase>() with provider { CalculateOrderFinancialsUseCase(instance<OrdersRepository>(), instance()) }
    }
}
