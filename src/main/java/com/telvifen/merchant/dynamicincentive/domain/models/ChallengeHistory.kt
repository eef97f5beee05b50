/*
 * Immutable record of one past challenge: country, start and end times, reward status and value,
 * outcome, order type, target order count and optional feedback rating.
 */
package com.telvifen.merchant.dynamicincentive.domain.models

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Country

data class ChallengeHistory(
    val id: String,
    val country: Country,
    val startedAt: DateTime,
    val endedAt: DateTime,
    val rewardsStatus: RewardStatus? = null,
    val rewardsValue: Int,
    val challengeFeedbackRating: ChallengeFeedbackRating? = null,
    val challengeStatus: Status,
    val orderType: Challenge.OrderType,
    val maxTargetOrdersCount: Int,
) {
    enum class ChallengeFeedbackRating {
        Satisfied,
        VerySatisfied,
        NotSatisfied,
    }
}
