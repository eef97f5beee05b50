/*
 * Registers a Kodein module that builds the product review presenter.
 */
package com.telvifen.merchant.productreview.feature.di

import com.telvifen.merchant.productreview.feature.ProductReviewPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProductReviewFeatureDI {

    val module = DI.Module("Product Review Presentation DI") {
        // With a provider binding, each request makes a new presenter, and both arguments are
        // resolved by type from the container.
        bindProvider {
            ProductReviewPresenter(
                instance(),
                instance()
            )
        }

    }
}
