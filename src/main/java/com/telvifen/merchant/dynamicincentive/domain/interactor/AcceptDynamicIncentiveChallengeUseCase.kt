/*
 * Accepts a challenge and returns the first of the list the repository sends back; an empty list
 * makes first() throw NoSuchElementException.
 */
package com.telvifen.merchant.dynamicincentive.domain.interactor

import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge

class AcceptDynamicIncentiveChallengeUseCase(
    private val repository: DynamicIncentiveRepository,
) {
    suspend operator fun invoke(challengeId: String): Challenge {
        return repository.acceptChallenge(challengeId).first()
    }
}
