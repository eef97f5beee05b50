/*
 * Registers the incentive-program domain use cases in a Kodein module. Their repository and other
 * dependencies are resolved by type from modules bound elsewhere.
 */
package com.telvifen.merchant.incentiveprogram3.domain.di

import com.telvifen.merchant.incentiveprogram3.domain.interactor.GetIncentiveProgramUseCase
import com.telvifen.merchant.incentiveprogram3.domain.interactor.IsNavigationToIncentiveProgramEnabledUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object IncentiveProgram3DomainDI {
    val module: DI.Module = DI.Module(name = "Incentive Program v3 Domain DI") {

        // bindProvider builds a new use case on every lookup. Both arguments are resolved by their
        // inferred parameter types.
        bindProvider<GetIncentiveProgramUseCase> {
            GetIncentiveProgramUseCase(
                instance(),
                instance()
            )
        }

        bindProvider<IsNavigationToIncentiveProgramEnabledUseCase> {
            IsNavigationToIncentiveProgramEnabledUseCase(
                instance()
            )
        }
    }
}
