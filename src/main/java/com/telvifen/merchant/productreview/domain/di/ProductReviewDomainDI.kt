/*
 * Kodein module that builds both review use cases and lets each resolve its repository from the
 * container.
 */
package com.telvifen.merchant.productreview.domain.di

import com.telvifen.merchant.productreview.domain.interactor.GetProductReviewReasonsUseCase
import com.telvifen.merchant.productreview.domain.interactor.SubmitProductReviewUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProductReviewDomainDI {
    val module = DI.Module("Product Review Domain DI") {
        // bindProvider builds a new use case on every retrieval, and instance() fails at
        // resolution unless some other module binds the repository type.
        bindProvider {
            SubmitProductReviewUseCase(productReviewRepository = instance())
        }

        bindProvider {
            GetProductReviewReasonsUseCase(productReviewRepository = instance())
        }
    }
}
