package com.telvifen.merchant.incentiveprogram3.data.remote.response

import com.telvifen.network.model.LocalizedString
import kotlinx.serialization.Serializable

/**
 * Top-level response model for IP3 API
 */
@Serializable
data class IncentiveProgramResponse(
  val currentIncentive: CurrentProgram? = null,
  val prevIncentiveSummary: PreviousProgram? = null,
) {

  /**
   * Current incentive program details
   */
  @Serializable
  data class CurrentProgram(
    val name: LocalizedString,
    val description: LocalizedString,
    val startDate: String,
    val endDate: String,
    val renewalDate: String? = null,
    val minimumDeliveryRate: Float,
    val deliveryCalculationDate: String,
    val levels: List<Level>,
    val bonusLevels: List<BonusLevel>,
    val deliveredOrders: Int,
    val deliveryRate: Float,
    val isEligible: Boolean,
    val reward: Double,
    val bonusReward: Double,
    val currentLevel: Int,
    val currentBonusLevel: Int,
  ) {
    /**
     * Level tier in the incentive program
     */
    @Serializable
    data class Level(
      val level: Int,
      val minOrders: Int,
      val maxOrders: Int,
      val rewardPerOrder: Int,
    )

    /**
     * Bonus level tier based on delivery rate
     */
    @Serializable
    data class BonusLevel(
      val level: Int,
      val minDeliveryRate: Float,
      val maxDeliveryRate: Float,
      val bonusPercentage: Float,
      val bonusMultiplier: Float,
    )
  }

  /**
   * Previous incentive program summary
   */
  @Serializable
  data class PreviousProgram(
    val name: LocalizedString,
    val startDate: String,
    val endDate: String,
    val deliveryRate: Float,
    val minimumDeliveryRate: Float,
    val deliveryCalculationDate: String,
    val totalRewards: Double,
  )
}
