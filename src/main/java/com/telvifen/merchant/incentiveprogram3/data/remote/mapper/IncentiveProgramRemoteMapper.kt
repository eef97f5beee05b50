/*
 * Turns the remote incentive-program response into the domain IncentiveProgram entity for one
 * locale. IncentiveProgramResponse.transform(locale) is the entry point. It hands each part to a
 * private overload picked by receiver type: current program, status, previous program, level and
 * bonus level. Along the way it picks the localized text, parses UTC date strings into local
 * DateTime values, and wraps rates in Percentage and amounts in Price.
 */
package com.telvifen.merchant.incentiveprogram3.data.remote.mapper

import com.soywiz.klock.DateTime
import com.soywiz.klock.parse
import com.telvifen.merchant.datetime.dateTimeUtcFormat
import com.telvifen.merchant.incentiveprogram3.data.remote.response.IncentiveProgramResponse
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.utils.Percentage
import com.telvifen.merchant.utils.Price

// Parses a UTC date-time string and returns it in local time
private fun String.transform(): DateTime {
    // `.local` moves the parsed UTC instant into the device's local time zone, so every date in
    // the entity is local time.
    return dateTimeUtcFormat.parse(this).local
}

/**
 * Either part of the response may be absent; a missing current or previous program maps to null
 * rather than failing the whole mapping.
 */
fun IncentiveProgramResponse.transform(
    locale: Locale
): IncentiveProgram = IncentiveProgram(
    currentProgram = currentIncentive?.transform(locale),
    previousProgram = prevIncentiveSummary?.transform(locale)
)

private fun IncentiveProgramResponse.CurrentProgram.transform(
    locale: Locale
): IncentiveProgram.CurrentProgram = IncentiveProgram.CurrentProgram(
    name = when (locale) {
        Locale.English -> name.en
        Locale.Arabic -> name.ar
    },
    description = when (locale) {
        Locale.English -> description.en
        Locale.Arabic -> description.ar
    },
    startDate = startDate.transform(),
    endDate = endDate.transform(),
    renewalDate = renewalDate?.transform(),
    minimumDeliveryRate = Percentage(minimumDeliveryRate),
    calculationDate = deliveryCalculationDate.transform(),
    levels = levels.map { it.transform() },
    bonusLevels = bonusLevels.map { it.transform() },
    status = transform()
)

/**
 * Builds the merchant's live progress from the same response object that supplies the program
 * definition.
 */
private fun IncentiveProgramResponse.CurrentProgram.transform(): IncentiveProgram.Status = IncentiveProgram.Status(
    deliveredOrders = deliveredOrders,
    deliveryRate = Percentage(deliveryRate),
    isEligible = isEligible,
    reward = Price(reward),
    bonusReward = Price(bonusReward),
    currentLevel = currentLevel,
    currentBonusLevel = currentBonusLevel
)

/**
 * A previous program carries only summary figures: no description, levels, bonus levels or status.
 */
private fun IncentiveProgramResponse.PreviousProgram.transform(
    locale: Locale
): IncentiveProgram.PreviousProgram = IncentiveProgram.PreviousProgram(
    name = when (locale) {
        Locale.English -> name.en
        Locale.Arabic -> name.ar
    },
    startDate = startDate.transform(),
    endDate = endDate.transform(),
    minimumDeliveryRate = Percentage(minimumDeliveryRate),
    calculationDate = deliveryCalculationDate.transform(),
    deliveryRate = Percentage(deliveryRate),
    totalRewards = Price(totalRewards)
)

private fun IncentiveProgramResponse.CurrentProgram.Level.transform(): IncentiveProgram.Level {
    return IncentiveProgram.Level(
        level = level,
        minimumOrders = minOrders,
        maximumOrders = maxOrders,
        rewardPerOrder = rewardPerOrder
    )
}

/**
 * bonusPercentage fills percentage, and bonusMultiplier fills multiplier unwrapped.
 */
private fun IncentiveProgramResponse.CurrentProgram.BonusLevel.transform(): IncentiveProgram.Bonus {
    return IncentiveProgram.Bonus(
        level = level,
        minimumDeliveryRate = Percentage(minDeliveryRate),
        maximumDeliveryRate = Percentage(maxDeliveryRate),
        percentage = Percentage(bonusPercentage),
        multiplier = bonusMultiplier
    )
}
