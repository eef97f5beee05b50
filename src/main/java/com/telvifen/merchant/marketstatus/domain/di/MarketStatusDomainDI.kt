/*
 * Registers a Kodein provider that builds a new GetMarketStatusUseCase on each request, resolving
 * its repository from the same container.
 */
package com.telvifen.merchant.marketstatus.domain.di

import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object MarketStatusDomainDI {
    val module = DI.Module("Market Status Domain DI") {

        bindProvider {
            GetMarketStatusUseCase(instance())
        }

    }
}
