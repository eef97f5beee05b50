/*
 * Models an incentive program as two optional snapshots: a running program and a finished one, all
 * as immutable data classes with no logic. The running program lists order-count levels and
 * delivery-rate bonus tiers, plus a Status holding the merchant's progress, while the finished one
 * keeps only final totals.
 */
package com.telvifen.merchant.incentiveprogram3.domain.entity

import com.soywiz.klock.DateTime
import com.telvifen.merchant.utils.Percentage
import com.telvifen.merchant.utils.Price

/**
 * Both fields are nullable, so a value may carry a current program, a previous one, both, or
 * neither.
 */
data class IncentiveProgram(
    val currentProgram: CurrentProgram?,
    val previousProgram: PreviousProgram?,
) {

    data class CurrentProgram(
        val name: String,
        val description: String,
        val startDate: DateTime,
        val endDate: DateTime,
        val renewalDate: DateTime?,
        val minimumDeliveryRate: Percentage,
        val calculationDate: DateTime,
        val levels: List<Level>,
        val bonusLevels: List<Bonus>,
        val status: Status
    )

    data class PreviousProgram(
        val name: String,
        val startDate: DateTime,
        val endDate: DateTime,
        val minimumDeliveryRate: Percentage,
        val calculationDate: DateTime,
        val deliveryRate: Percentage,
        val totalRewards: Price
    )

    /**
     * Tier bounds are plain Ints; nothing in this class checks that minimumOrders is at most
     * maximumOrders.
     */
    data class Level(
        val level: Int,
        val minimumOrders: Int,
        val maximumOrders: Int,
        val rewardPerOrder: Int
    )

    /**
     * Each tier pairs a delivery-rate range with a percentage and a multiplier.
     */
    data class Bonus(
        val level: Int,
        val minimumDeliveryRate: Percentage,
        val maximumDeliveryRate: Percentage,
        val percentage: Percentage,
        val multiplier: Float
    )

    /**
     * Progress figures for the current program.
     */
    data class Status(
        val deliveredOrders: Int,
        val deliveryRate: Percentage,
        val isEligible: Boolean,
        val reward: Price,
        val bonusReward: Price,
        val currentLevel: Int,
        val currentBonusLevel: Int
    )
}
