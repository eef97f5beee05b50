/*
 * Reports whether navigation to the incentive program is enabled by passing straight through to
 * the repository's suspending check.
 */
package com.telvifen.merchant.incentiveprogram3.domain.interactor

import com.telvifen.merchant.incentiveprogram3.domain.IncentiveProgramRepository

class IsNavigationToIncentiveProgramEnabledUseCase(
    private val repository: IncentiveProgramRepository,
) {
    suspend operator fun invoke(): Boolean {
        return repository.isNavigationToProgramEnabled()
    }
}
