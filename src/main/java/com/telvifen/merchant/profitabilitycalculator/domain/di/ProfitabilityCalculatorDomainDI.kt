/*
 * Kodein module wiring CalculateCPAUseCase to the container's ProfitabilityCalculatorRepository,
 * which some other module must bind.
 */
package com.telvifen.merchant.profitabilitycalculator.domain.di

import com.telvifen.merchant.profitabilitycalculator.domain.ProfitabilityCalculatorRepository
import com.telvifen.merchant.profitabilitycalculator.domain.interactor.CalculateCPAUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ProfitabilityCalculatorDomainDI {
    val module = DI.Module("Profitability Calculator Domain DI") {
        // A provider binding builds a fresh use case on each retrieval rather than sharing one.
        bindProvider {
            val repository = instance<ProfitabilityCalculatorRepository>()
            CalculateCPAUseCase(repository)
        }
    }
}
