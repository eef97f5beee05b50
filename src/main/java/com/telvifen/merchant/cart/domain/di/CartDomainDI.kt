/*
 * Kodein module that hands out the cart domain use case, built around whatever cart repository the
 * graph binds.
 */
package com.telvifen.merchant.cart.domain.di

import com.telvifen.merchant.cart.domain.interactor.GetCartFlowUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object CartDomainDI {
    val module = DI.Module("Cart Domain DI") {
        // A provider binding, so each lookup creates a new use case.
        bindProvider<GetCartFlowUseCase> {
            GetCartFlowUseCase(cartRepository = instance())
        }
    }
}
