/*
 * Registers the product feature's objects with Kodein so that callers can resolve a repository
 * backed by an HTTP API and a featured-products cache. The cache and the repository are singletons
 * shared by every caller. The two API classes are providers, built afresh on each request.
 */
package com.telvifen.product

import com.telvifen.network.HttpClient
import com.telvifen.product.api.HttpClientProductsApi
import com.telvifen.product.api.ProductsApi
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.infrastructure.ProductsRepositoryImpl
import com.telvifen.product.infrastructure.local.FeaturedProductsCache
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object ProductDI {

    val module = DI.Module("Product Module") {
        bindSingleton { FeaturedProductsCache() }
        // The second argument is resolved by the type that ProductsApi's constructor expects
        // there.
        bindProvider { ProductsApi(instance<HttpClientProductsApi>(), instance()) }
        bindProvider { HttpClientProductsApi(instance<HttpClient>()) }
        // Each of the five instance() calls is resolved by the type of the matching constructor
        // parameter, so each type needs a binding in the container.
        bindSingleton<ProductsRepository> {
            ProductsRepositoryImpl(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
}
