/*
 * Registers the search domain in Kodein with a provider binding, so each lookup builds a new
 * SearchProductsUseCase whose three dependencies are resolved from the enclosing container.
 */
package com.telvifen.merchant.search.domain.di

import com.telvifen.merchant.search.domain.interactor.SearchProductsUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object SearchDomainDI {
    val module = DI.Module("Search Domain DI") {
        bindProvider {
            SearchProductsUseCase(
                searchRepository = instance(),
                getProductRecommendations = instance(),
                featureManager = instance()
            )
        }
    }
}
