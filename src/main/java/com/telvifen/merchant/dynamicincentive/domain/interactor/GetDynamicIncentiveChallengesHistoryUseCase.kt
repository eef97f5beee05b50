/*
 * Passes the repository's challenge history through unchanged, so order and contents are exactly
 * what the repository returns; an empty list stays empty.
 */
package com.telvifen.merchant.dynamicincentive.domain.interactor

import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository
import com.telvifen.merchant.dynamicincentive.domain.models.ChallengeHistory

class GetDynamicIncentiveChallengesHistoryUseCase(
    private val repository: DynamicIncentiveRepository,
) {
    suspend operator fun invoke(): List<ChallengeHistory> {
        return repository.getChallengesHistory()
    }
}
