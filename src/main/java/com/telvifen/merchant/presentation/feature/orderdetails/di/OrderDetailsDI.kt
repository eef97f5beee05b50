/*
 * Builds a Kodein module that provides the order details presenter, creating a new instance on
 * each request because of bindProvider.
 */
package com.telvifen.merchant.presentation.feature.orderdetails.di

import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsPresenter

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object OrderDetailsDI {
    val module = DI.Module(name = "Order Details feature Module") {
        bindProvider<OrderDetailsPresenter> {
            // Each instance() call resolves a constructor argument by its inferred type, so every
            // one of the six parameter types needs a binding in some loaded module.
            OrderDetailsPresenter(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
}
