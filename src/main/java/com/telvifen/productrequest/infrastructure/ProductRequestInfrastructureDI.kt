/*
 * Registers the product request repository in a Kodein module, building its implementation from a
 * products repository and tracker resolved from the container.
 */
package com.telvifen.productrequest.infrastructure

import com.telvifen.productrequest.domain.ProductRequestRepository

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

object ProductRequestInfrastructureDI {
    val module =
        DI.Module("Product Request Infrastructure Module") {
            // A provider binding builds a new implementation on every lookup rather than sharing
            // one instance.
            bind<ProductRequestRepository>() with provider {
                ProductRequestRepositoryImpl(
                    productsRepository = instance(),
                    trackingManager = instance(),
                )
            }
        }
}
