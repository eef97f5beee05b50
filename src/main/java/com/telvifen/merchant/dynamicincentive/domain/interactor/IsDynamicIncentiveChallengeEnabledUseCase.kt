/*
 * Returns the repository's answer on whether challenges are enabled, unchanged; repository
 * exceptions reach the caller.
 */
package com.telvifen.merchant.dynamicincentive.domain.interactor

import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository

class IsDynamicIncentiveChallengeEnabledUseCase(
    private val repository: DynamicIncentiveRepository,
) {
    suspend operator fun invoke(): Boolean {
        return repository.isEnabled()
    }
}
