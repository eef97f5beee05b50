/*
 * Registers Kodein providers that build the recommendation API from an injected client and the
 * repository implementation on top of that API and a locale manager.
 */
package com.telvifen.merchant.productrecommendation.data.di

import com.telvifen.merchant.productrecommendation.ProductRecommendationRepositoryImpl
import com.telvifen.merchant.productrecommendation.data.remote.ProductRecommendationApi
import com.telvifen.merchant.productrecommendation.domain.ProductRecommendationRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProductRecommendationDataDI {
    val module = DI.Module("Product Recommendation Data DI") {
        // bindProvider builds a new API instance on every lookup instead of caching one.
        bindProvider { ProductRecommendationApi(client = instance()) }

        // Bound under the interface type, so consumers resolve ProductRecommendationRepository
        // rather than the implementation.
        bindProvider<ProductRecommendationRepository> {
            ProductRecommendationRepositoryImpl(
                api = instance(),
                localeManager = instance()
            )
        }
    }
}
