/*
 * Suspending data contract behind the dynamic incentive use cases: challenges, their history,
 * feedback and the enabled flag.
 */
package com.telvifen.merchant.dynamicincentive.domain

import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.dynamicincentive.domain.models.ChallengeHistory
import com.telvifen.merchant.dynamicincentive.domain.models.Feedback

interface DynamicIncentiveRepository {
    suspend fun getChallenges(): List<Challenge>
    /**
     * Accept and decline answer with a challenge list; the use cases take its first element.
     */
    suspend fun acceptChallenge(challengeId: String): List<Challenge>
    suspend fun declineChallenge(challengeId: String): List<Challenge>
    suspend fun sendFeedback(challengeId: String, feedback: Feedback)
    suspend fun isEnabled(): Boolean
    suspend fun getChallengesHistory(): List<ChallengeHistory>
}
