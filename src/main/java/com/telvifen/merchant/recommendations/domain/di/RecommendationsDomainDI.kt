/*
 * Registers in a Kodein module how to build the recommendations use case from two repositories
 * that the container resolves.
 */
package com.telvifen.merchant.recommendations.domain.di

import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.recommendations.domain.ProductRecommendationsRepository
import com.telvifen.merchant.recommendations.domain.interactor.GetProductRecommendationsUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object RecommendationsDomainDI {
    val module = DI.Module("Product Recommendations Domain DI") {
        // bindProvider builds a new use case on every lookup rather than sharing one, and the
        // lookup fails if either repository has no binding.
        bindProvider {
            val productRecommendationsRepository = instance<ProductRecommendationsRepository>()
            val countriesRepository = instance<CountriesRepository>()
            GetProductRecommendationsUseCase(
                productRecommendationsRepository,
                countriesRepository
            )
        }
    }
}
