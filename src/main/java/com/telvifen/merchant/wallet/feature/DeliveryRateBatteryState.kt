/*
 * Models a battery-style display as either Empty or Content. Content holds bar colours,
 * preformatted percentage text, a country and an expanded flag.
 */
package com.telvifen.merchant.wallet.feature

import com.telvifen.country.model.Country

sealed interface DeliveryRateBatteryState {
    data class Content(
        val batteryBars: List<BatteryBar> = listOf(),
        val percentage: String,
        val country: Country,
        val infoExpanded: Boolean,
    ) : DeliveryRateBatteryState {
        /**
         * Each bar is either active or inactive in one of three colour bands.
         */
        enum class BatteryBar { ActiveRed, ActiveOrange, ActiveGreen, InactiveRed, InactiveOrange, InactiveGreen; }
    }

    object Empty : DeliveryRateBatteryState
}
