/*
 * Registers the profitability calculator data layer with Kodein, so resolving the repository
 * builds a PricingCalculatorApi from this module.
 */
package com.telvifen.merchant.profitabilitycalculator.data.di

import com.telvifen.merchant.profitabilitycalculator.data.ProfitabilityCalculatorRepositoryImpl
import com.telvifen.merchant.profitabilitycalculator.data.remote.PricingCalculatorApi
import com.telvifen.merchant.profitabilitycalculator.domain.ProfitabilityCalculatorRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProfitabilityCalculatorDataDI {
    val module = DI.Module("Profitability Calculator Data DI") {
        // bindProvider builds a fresh instance on each lookup, so no two repositories share an API
        // object.
        bindProvider<ProfitabilityCalculatorRepository> {
            ProfitabilityCalculatorRepositoryImpl(instance())
        }

        // Api
        bindProvider<PricingCalculatorApi> {
            // httpClient and dispatcher must be bound outside this module, because it binds
            // neither.
            PricingCalculatorApi(
                httpClient = instance(),
                dispatcher = instance()
            )
        }
    }
}
