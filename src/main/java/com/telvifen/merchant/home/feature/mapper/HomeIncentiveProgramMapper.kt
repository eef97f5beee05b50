package com.telvifen.merchant.home.feature.mapper

import com.telvifen.merchant.datetime.dayAndMonthFormat
import com.telvifen.merchant.datetime.format
import com.telvifen.merchant.home.feature.HomeViewState
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram

/**
 * Only the level exactly one above the current one counts. For example, current level 2 looks only
 * for level 3. A gap in the levels, or being at the top level, gives null.
 */
private fun IncentiveProgram.CurrentProgram.findNextBonusLevel(): IncentiveProgram.Bonus? = bonusLevels
    .firstOrNull { it.level == status.currentBonusLevel + 1 }

fun IncentiveProgram.CurrentProgram.transform(): HomeViewState.IncentiveProgram =
    HomeViewState.IncentiveProgram.Loaded(
        name = name,
        startDate = format(dayAndMonthFormat, startDate),
        endDate = format(dayAndMonthFormat, endDate),
        deliveryPercentage = status.deliveryRate.toString(),
        baseCondition = minimumDeliveryRate.toString(),
        dueDate = format(dayAndMonthFormat, calculationDate),
        totalBonus = status.reward.toString(),
        eligibility = if (status.isEligible) transformEligible() else HomeViewState.IncentiveProgram.Loaded.Eligibility.NotEligible(
            baseCondition = minimumDeliveryRate.toString()
        )
    )

private fun IncentiveProgram.CurrentProgram.transformEligible(): HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible {
    val bonusLevel = findNextBonusLevel()
    return if (bonusLevel != null) {
        HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible.Targeted(
            nextLevelDelivery = bonusLevel.minimumDeliveryRate.toString(),
            nextLevelBonus = bonusLevel.percentage.toString()
        )
    } else {
        HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible.NoTarget
    }
}

fun IncentiveProgram.PreviousProgram.transform(): HomeViewState.PreviousIncentiveProgram =
    HomeViewState.PreviousIncentiveProgram.Visible(
        name = name,
        startDate = format(dayAndMonthFormat, startDate),
        endDate = format(dayAndMonthFormat, endDate),
        achievedDelivery = deliveryRate.toString(),
        targetDelivery = minimumDeliveryRate.toString(),
        reachedTarget = deliveryRate >= minimumDeliveryRate,
        dueDate = format(dayAndMonthFormat, calculationDate),
        totalBonus = totalRewards.toString()
    )
