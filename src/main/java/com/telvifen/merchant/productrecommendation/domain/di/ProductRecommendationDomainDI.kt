/*
 * Registers the recommendation use case with Kodein, taking its repository from the container.
 */
package com.telvifen.merchant.productrecommendation.domain.di

import com.telvifen.merchant.productrecommendation.domain.interactors.GetProductRecommendationUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

internal object ProductRecommendationDomainDI {

    val module = DI.Module(
        name = "Product Recommendation Domain DI"
    ) {
        // bindProvider builds a new use case on each retrieval, and instance() fails if no
        // repository is bound.
        bindProvider {
            GetProductRecommendationUseCase(
                productRecommendationRepository =
                    instance()
            )
        }
    }
}
