/*
 * Registers four product use cases in a Kodein module; each constructor argument is looked up in
 * the container by type through instance().
 */
package com.telvifen.merchant.product.domain.di

import com.telvifen.merchant.product.domain.GetLockedProductsUseCase
import com.telvifen.merchant.product.domain.GetPreOrderProductsUseCase
import com.telvifen.merchant.product.domain.GetStockAvailabilityUseCase
import com.telvifen.merchant.product.domain.IsPricingRangeEnabledUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProductDomainDI {

    val module = DI.Module("Product Domain DI") {

        // bindProvider builds a new use case on every retrieval instead of caching one.
        bindProvider {
            GetPreOrderProductsUseCase(instance())
        }

        bindProvider {
            GetLockedProductsUseCase(instance())
        }

        bindProvider {
            GetStockAvailabilityUseCase(instance())
        }

        // Retrieval fails unless the container has bindings for all three constructor parameter
        // types.
        bindProvider {
            IsPricingRangeEnabledUseCase(instance(), instance(), instance())
        }

    }
}
