/*
 * Wires the product data layer into Kodein so ProductRepository can be resolved. Both caches are
 * singletons, so their state is shared by every repository instance, while the API and repository
 * are rebuilt on each lookup. DataDispatcher, HttpClient, CountriesRepository and
 * ProductsRepository are not bound here and must come from another module in the same container,
 * or resolution fails.
 */
package com.telvifen.merchant.product.data.di

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.product.data.ProductRepositoryImpl
import com.telvifen.merchant.product.data.local.ProductCache
import com.telvifen.merchant.product.data.local.ProductStockAvailabilityCache
import com.telvifen.merchant.product.data.remote.ProductApi
import com.telvifen.merchant.product.domain.ProductRepository
import com.telvifen.network.HttpClient
import com.telvifen.product.domain.ProductsRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

public object ProductDataDI {

    public val module: DI.Module = DI.Module(name = "Product Data DI") {

        bindSingleton<ProductCache> { ProductCache() }
        bindSingleton<ProductStockAvailabilityCache> { ProductStockAvailabilityCache() }
        bindProvider<ProductApi> { ProductApi(instance<DataDispatcher>(), instance<HttpClient>()) }
        // Each lookup yields a new ProductRepositoryImpl holding a fresh ProductApi but the same
        // two cache instances.
        bindProvider<ProductRepository> {
            ProductRepositoryImpl(
                instance<CountriesRepository>(),
                instance<ProductsRepository>(),
                instance<ProductCache>(),
                instance<ProductStockAvailabilityCache>(),
                instance<ProductApi>()
            )
        }
    }
}
