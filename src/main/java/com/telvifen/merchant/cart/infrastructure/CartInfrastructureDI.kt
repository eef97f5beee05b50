/*
 * Binds the cart layer in Kodein: a singleton repository over a shared cache, the cart API and
 * country and user repositories, while API objects are created per request. Bindings resolve
 * lazily, so their order here does not matter.
 */
package com.telvifen.merchant.cart.infrastructure

import com.telvifen.merchant.cart.data.CartCache
import com.telvifen.merchant.cart.domain.CartRepository
import com.telvifen.merchant.cart.domain.CartUseCase
import com.telvifen.merchant.cart.infrastructure.api.CartApi
import com.telvifen.merchant.cart.infrastructure.api.HttpClientCartApi
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.quantitydiscount.domain.interactor.IsQuantityDiscountEnabledUseCase
import com.telvifen.merchant.user.UserRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object CartInfrastructureDI {
    val module = DI.Module("Cart Infrastructure Module") {
        // One cache instance is shared by every consumer, including the repository.
        bindSingleton { CartCache() }
        bindProvider { HttpClientCartApi(instance()) }
        bindProvider { CartUseCase(instance()) }
        // Created once on first request, so it keeps the CartApi instance it received then.
        bindSingleton<CartRepository> {
            CartRepositoryImpl(
                instance<CartCache>(),
                instance<CartApi>(),
                instance<CountriesRepository>(),
                instance<UserRepository>()
            )
        }
        // Wraps a new HTTP client with the quantity-discount check on each injection.
        bindProvider<CartApi> {
            com.telvifen.merchant.cart.infrastructure.api.CartApi(
                instance<HttpClientCartApi>(),
                instance<IsQuantityDiscountEnabledUseCase>()
            )
        }
    }
}
