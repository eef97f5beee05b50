/*
 * Describes a challenge payload as kotlinx.serialization data classes, with nested types for
 * localized text, merchant feedback, order progress and results. One decode fills the top-level
 * class and all its nested objects. The enums turn wire strings into Kotlin constants through
 * their serial names. Dates and times stay as raw strings, so no parsing happens here.
 */
package com.telvifen.merchant.dynamicincentive.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These nullable properties have no defaults, so under the default Json configuration each key
 * must still be present, even when its value is null.
 */
@Serializable
data class ChallengeResponse(
    val maxNumberOfOrders: Int,
    val maxRewards: Int,
    val status: Status,
    val orderType: OrderType,
    val durationInHours: Int,
    val merchantChallengeBusinessId: String,
    val termsAndConditions: List<LocalizedString>,
    val merchantFeedback: MerchantFeedback?,
    val challengeResult: ChallengeResult?,
    val endDate: String?,
    val startDate: String?,
    val expiryDate: String?,
    val extraTime: String?,
    val ordersProgressResult: OrdersProgressResult?,
) {

    @Serializable
    data class LocalizedString(
        val ar: String,
        val en: String
    )

    @Serializable
    enum class OrderType {
        /**
         * Wire values here are lowercase, unlike Status; an unlisted value makes decoding fail
         * under the default configuration.
         */
        @SerialName("confirmed")
        Confirmed,
        @SerialName("delivered")
        Delivered,
    }

    @Serializable
    enum class Status {
        @SerialName("OFFERED")
        Offered,

        @SerialName("DECLINED")
        Declined,

        @SerialName("EXPIRED")
        Expired,

        @SerialName("IN_PROGRESS")
        InProgress,

        @SerialName("IN_PROGRESS_EXTRA_TIME")
        InProgressExtraTime,

        @SerialName("ACHIEVED")
        Achieved,

        @SerialName("NOT_ACHIEVED")
        NotAchieved,
    }

    @Serializable
    data class MerchantFeedback(
        val feedback: String,
        val rate: String,
        val createdAt: String
    )

    @Serializable
    data class Levels(
        val level: Int,
        val numOfOrders: Int,
        val rewardPerOrder: Int
    )

    @Serializable
    data class OrdersProgressResult(
        val totalPlacedOrders: Int,
        val confirmedOrders: Int,
        val deliveredOrders: Int,
        val pendingConfirmation: Int,
        val pendingDelivery: Int
    )

    @Serializable
    data class ChallengeResult(
        val rewards: Int,
        val rewardsStatus: RewardStatus? = null,
        val numOfAchievedOrders: Int
    ) {

        @Serializable
        enum class RewardStatus{
            @SerialName("PENDING")
            Pending,
            @SerialName("RELEASED")
            Released
        }
    }
}
