/*
 * Describes one past challenge decoded from JSON with kotlinx.serialization, using nested enums
 * that map the payload's string values to Kotlin constants.
 */
package com.telvifen.merchant.dynamicincentive.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only rewardsStatus and challengeFeedbackRate may be absent from the JSON, and they then decode
 * as null. startedAt and endedAt stay unparsed strings.
 */
@Serializable
data class ChallengeHistoryResponse(
    val challengeReference: String,
    val challengeName: LocalizedString,
    val startedAt: String,
    val endedAt: String,
    val rewardsStatus: RewardStatus? = null,
    val rewardsValue: Int,
    val challengeFeedbackRate: ChallengeFeedbackRate? = null,
    val achievedOrders: Int,
    val challengeStatus: Status,
    val orderType: OrderType,
    val maxTargetOrdersCount: Int
) {
    @Serializable
    data class LocalizedString(
        val ar: String,
        val en: String
    )
    
    /**
     * The SerialName values, not the constant names, must match the payload.
     */
    @Serializable
    enum class Status {
        @SerialName("ACHIEVED")
        Achieved,
        @SerialName("NOT_ACHIEVED")
        NotAchieved
    }

    /**
     * Only "confirmed" is declared, so under default Json settings any other orderType value fails
     * the whole decode.
     */
    @Serializable
    enum class OrderType {
        @SerialName("confirmed")
        Confirmed
    }

    @Serializable
    enum class RewardStatus {
        @SerialName("PENDING")
        Pending,
        @SerialName("RELEASED")
        Released
    }

    @Serializable
    enum class ChallengeFeedbackRate {
        @SerialName("SATISFIED")
        Satisfied,
        @SerialName("VERY_SATISFIED")
        VerySatisfied,
        @SerialName("NOT_SATISFIED")
        NotSatisfied
    }
}
