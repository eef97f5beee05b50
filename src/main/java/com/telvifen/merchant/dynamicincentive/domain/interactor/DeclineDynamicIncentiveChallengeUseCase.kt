package com.telvifen.merchant.dynamicincentive.domain.interactor

import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge

class DeclineDynamicIncentiveChallengeUseCase(
    private val repository: DynamicIncentiveRepository,
) {
    /**
     * The repository answers with the refreshed list; the current challenge is its first one.
     */
    suspend operator fun invoke(challengeId: String): Challenge {
        return repository.declineChallenge(challengeId).first()
    }
}
