/*
 * Converts current and previous incentive program entities into home screen view states,
 * formatting dates with the day-and-month format and numbers with toString. For a current program,
 * transform decides eligibility from status.isEligible. When eligible, transformEligible asks
 * findNextBonusLevel for the bonus one level above the current one and picks a targeted or
 * target-less state. A previous program has no status, so its eligibility is derived by comparing
 * its delivery rate with its minimum.
 */
package com.telvifen.merchant.home.feature.mapper

import com.telvifen.merchant.datetime.dayAndMonthFormat
import com.telvifen.merchant.datetime.format
import com.telvifen.merchant.home.feature.HomeViewState
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram

/**
 * Returns the first bonus whose level is exactly currentBonusLevel plus one, so at level 2 it
 * returns the level-3 bonus; it returns null if the list is empty or that level is absent.
 */
private fun IncentiveProgram.CurrentProgram.findNextBonusLevel(): IncentiveProgram.Bonus? = bonusLevels
    .firstOrNull { it.level == status.currentBonusLevel + 1 }

/**
 * When not eligible, the target shown is the program's own minimum delivery rate, not a bonus
 * threshold.
 */
fun IncentiveProgram.CurrentProgram.transform(): HomeViewState.IncentiveProgram =
    HomeViewState.IncentiveProgram.Loaded(
        name = name,
        startDate = dayAndMonthFormat.format(startDate),
        endDate = dayAndMonthFormat.format(endDate),
        deliveryRate = status.deliveryRate.toString(),
        minimumDeliveryRate = minimumDeliveryRate.toString(),
        calculationDate = dayAndMonthFormat.format(calculationDate),
        reward = status.reward.toString(),
        eligibility = if (status.isEligible) transformEligible() else HomeViewState.IncentiveProgram.Loaded.Eligibility.NotEligible(
            targetDeliveryRate = minimumDeliveryRate.toString()
        )
    )

private fun IncentiveProgram.CurrentProgram.transformEligible(): HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible {
    val bonusLevel = findNextBonusLevel()
    // With no next level, for example when already at the highest bonus, the result is NoTarget,
    // so no target rate or percentage is shown.
    return if (bonusLevel != null) {
        HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible.Targeted(
            targetDeliveryRate = bonusLevel.minimumDeliveryRate.toString(),
            targetBonusPercentage = bonusLevel.percentage.toString()
        )
    } else {
        HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible.NoTarget
    }
}

/**
 * A rate equal to the minimum counts as eligible, so 90 against 90 gives true; the reward comes
 * from totalRewards.
 */
fun IncentiveProgram.PreviousProgram.transform(): HomeViewState.PreviousIncentiveProgram =
    HomeViewState.PreviousIncentiveProgram.Visible(
        name = name,
        startDate = dayAndMonthFormat.format(startDate),
        endDate = dayAndMonthFormat.format(endDate),
        deliveryRate = deliveryRate.toString(),
        minimumDeliveryRate = minimumDeliveryRate.toString(),
        isEligible = deliveryRate >= minimumDeliveryRate,
        calculationDate = dayAndMonthFormat.format(calculationDate),
        reward = totalRewards.toString()
    )
