/*
 * Wires the recommendations data layer into a Kodein module and binds the repository as a
 * singleton behind its domain interface. HttpClient and DataDispatcher must be bound elsewhere in
 * the container.
 */
package com.telvifen.merchant.recommendations.data.di

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.recommendations.data.ProductRecommendationsRepositoryImpl
import com.telvifen.merchant.recommendations.data.local.ProductRecommendationsMemoryCache
import com.telvifen.merchant.recommendations.data.remote.ProductRecommendationsApi
import com.telvifen.merchant.recommendations.domain.ProductRecommendationsRepository
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object RecommendationsDataDI {
    val module =
        DI.Module(name = "Product Recommendations Data DI") {
            // API Client
            bindProvider { ProductRecommendationsApi(instance<HttpClient>(), instance<DataDispatcher>()) }

            // In-Memory Cache
            bindSingleton { ProductRecommendationsMemoryCache() }

            // Repository
            bindSingleton<ProductRecommendationsRepository> {
                // The explicit types let instance() resolve the binding. The API provider builds a
                // new instance on every lookup, but this singleton keeps the one it received.
                val api: ProductRecommendationsApi = instance()
                // This is the same cache singleton that anything else injecting the cache
                // receives.
                val cache: ProductRecommendationsMemoryCache = instance()
                ProductRecommendationsRepositoryImpl(api, cache)
            }
        }
}
