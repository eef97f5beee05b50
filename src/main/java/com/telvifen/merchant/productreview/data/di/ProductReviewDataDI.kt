/*
 * Declares a Kodein module that binds the product review API, the hardcoded reasons source and the
 * repository interface, and resolves each constructor argument from the container by its parameter
 * type.
 */
package com.telvifen.merchant.productreview.data.di

import com.telvifen.merchant.productreview.data.ProductReviewRepositoryImpl
import com.telvifen.merchant.productreview.data.local.HardcodedProductReviewReasons
import com.telvifen.merchant.productreview.data.remote.ProductReviewApi
import com.telvifen.merchant.productreview.domain.ProductReviewRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProductReviewDataDI {
    val module = DI.Module("Product Review Data DI") {
        bindProvider<ProductReviewApi> {
            ProductReviewApi(
                instance(),
                instance(),
            )
        }
        bindProvider<HardcodedProductReviewReasons> {
            HardcodedProductReviewReasons(
                instance(),
            )
        }
        // Provider bindings build a new object on every retrieval, so repository, API and reasons
        // instances are not shared between lookups.
        bindProvider<ProductReviewRepository> {
            ProductReviewRepositoryImpl(
                instance(),
                instance(),
            )
        }
    }
}
