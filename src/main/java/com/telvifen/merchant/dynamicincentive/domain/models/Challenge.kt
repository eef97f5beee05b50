/*
 * Models a merchant challenge as a sealed type with exactly two immutable states that share one
 * set of base fields. Active adds start and end dates, an optional extraTimeEndDate, order
 * progress and results, while Inactive adds only an offer expiry date. Code reading a Challenge
 * can use an exhaustive when over the two subclasses.
 */
package com.telvifen.merchant.dynamicincentive.domain.models

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Country

sealed class Challenge(
    open val id: String,
    open val country: Country,
    open val maxNumberOfOrders: Int,
    open val maxRewards: Int,
    open val status: Status,
    open val orderType: OrderType,
    open val durationInHours: Int,
    open val termsAndConditions: List<String>,
    open val hasMerchantSubmittedFeedback: Boolean
) {

    /**
     * Data-class equality, hashCode and copy cover every constructor property here.
     * extraTimeEndDate is nullable, so readers must handle null.
     */
    data class Active(
        val challengeResult: ChallengeResult,
        val endDate: DateTime,
        val startDate: DateTime,
        val ordersProgressResult: OrdersProgressResult,
        val extraTimeEndDate: DateTime?,
        override val country: Country,
        override val id: String,
        override val maxNumberOfOrders: Int,
        override val maxRewards: Int,
        override val status: Status,
        override val orderType: OrderType,
        override val durationInHours: Int,
        override val termsAndConditions: List<String>,
        override val hasMerchantSubmittedFeedback: Boolean,
    ) : Challenge(
        id,
        country,
        maxNumberOfOrders,
        maxRewards,
        status,
        orderType,
        durationInHours,
        termsAndConditions,
        hasMerchantSubmittedFeedback
    )

    /**
     * Nothing here carries progress or results, so code needing them must first check that the
     * challenge is Active.
     */
    data class Inactive(
        val offerExpiryDate: DateTime,
        override val country: Country,
        override val id: String,
        override val maxNumberOfOrders: Int,
        override val maxRewards: Int,
        override val status: Status,
        override val orderType: OrderType,
        override val durationInHours: Int,
        override val termsAndConditions: List<String>,
        override val hasMerchantSubmittedFeedback: Boolean,
    ) : Challenge(
        id,
        country,
        maxNumberOfOrders,
        maxRewards,
        status,
        orderType,
        durationInHours,
        termsAndConditions,
        hasMerchantSubmittedFeedback
    )

    data class ChallengeResult(
        val rewards: Int,
        val numOfAchievedOrders: Int
    )

    /**
     * These counts are separate Ints that nothing here checks against each other.
     */
    data class OrdersProgressResult(
        val totalPlacedOrders: Int,
        val confirmedOrders: Int,
        val pendingConfirmation: Int
    )

    /**
     * Adding a constant makes every exhaustive when over this enum fail to compile until it
     * handles the new value.
     */
    enum class OrderType {
        Confirmed,
        Delivered
    }
}
