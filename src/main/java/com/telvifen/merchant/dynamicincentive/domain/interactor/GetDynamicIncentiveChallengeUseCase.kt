package com.telvifen.merchant.dynamicincentive.domain.interactor

import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge

class GetDynamicIncentiveChallengeUseCase(
    private val repository: DynamicIncentiveRepository,
) {
    /**
     * The merchant's current challenge: the first one the backend lists. Throws when there is none.
     */
    suspend operator fun invoke(): Challenge {
        return repository.getChallenges().first()
    }
}
