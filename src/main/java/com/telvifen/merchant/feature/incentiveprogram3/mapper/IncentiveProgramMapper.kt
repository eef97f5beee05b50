/*
 * Builds the incentive program screen's tab content (challenge progress, the not-started challenge
 * and the profit tab) from the current program's levels, bonus levels and status. Level and bonus
 * indices are clamped or range-checked before lookup, and the two private helpers fall back to
 * zero when an index is out of range.
 */
package com.telvifen.merchant.feature.incentiveprogram3.mapper

import com.telvifen.merchant.feature.incentiveprogram3.IncentiveProgramScreenState
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram
import com.telvifen.merchant.utils.Percentage

/**
 * Clamps currentLevel to the last index and needs a non-empty level list: with 3 levels, a
 * currentLevel of 5 gives index 2, nextLevel 3 and the last level's reward.
 */
fun IncentiveProgram.CurrentProgram.toChallenge(): IncentiveProgramScreenState.TabContent.Challenge.Default =
    IncentiveProgramScreenState.TabContent.Challenge.Default(
        nextLevel = (status.currentLevel.coerceAtMost(levels.size - 1)) + 1,
        maxLevel = levels.size,
        nextLevelProfitPerDeliveredOrder = levels[status.currentLevel.coerceAtMost(levels.size - 1)].rewardPerOrder
    )

/**
 * The target comes from the first level, and toInt drops the delivery rate's fraction.
 */
fun IncentiveProgram.CurrentProgram.toNotStarted() = IncentiveProgramScreenState.TabContent.Challenge.NotStarted(
    targetOrders = this.levels[0].minimumOrders,
    deliveredOrders = status.deliveredOrders,
    deliveryRate = status.deliveryRate.value.toInt()
)

fun IncentiveProgram.CurrentProgram.toProfit() = IncentiveProgramScreenState.TabContent.Profit(
    reachableMultiplier = getNextMultiplierIfReachable(minOf(status.currentBonusLevel, bonusLevels.size - 1)),
    deliveryRate = status.deliveryRate.value.toInt(),
    // currentBonusLevel is 1-based, the bonus list is 0-based
    multiplier = getCurrentMultiplierIfEligible(status.currentBonusLevel - 1).toString(),
    expectedProfit = status.reward.value.toInt(),
    isEligibleForProfit = status.isEligible
)

/**
 * The 1-based currentBonusLevel used as an index points at the next level. An empty list gives
 * index -1 and so 0.
 */
private fun IncentiveProgram.CurrentProgram.getNextMultiplierIfReachable(
    nextBonusLevelIndex: Int
): Float =
    if (nextBonusLevelIndex in bonusLevels.indices) {
        bonusLevels[nextBonusLevelIndex].multiplier
    } else {
        0.0f
    }

/**
 * Level 0 gives index -1 and so zero, and the rate must strictly exceed the minimum.
 */
private fun IncentiveProgram.CurrentProgram.getCurrentMultiplierIfEligible(
    currentBonusLevelIndex: Int
): Percentage =
    if (currentBonusLevelIndex in bonusLevels.indices && status.deliveryRate > minimumDeliveryRate) {
        Percentage(bonusLevels[currentBonusLevelIndex].multiplier)
    } else {
        Percentage(0)
    }
