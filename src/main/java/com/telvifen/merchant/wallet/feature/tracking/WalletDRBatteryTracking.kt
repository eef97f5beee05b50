package com.telvifen.merchant.wallet.feature.tracking

import com.telvifen.country.model.Country
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

/**
 * tracks when the ndr battery is displayed on the wallet screen and with what properties
 * @param[ndrPercentage] the delivery success rate percentage
 * @param[country] the country for which the ndr battery is displayed
 */
fun AppTracker.trackBatteryView(ndrPercentage: Int?, country: Country) =
    trackEvent(
        event = Event.WALLET_NDR_BATTERY_VIEW,
        eventArgs = mapOf(
            "ndr_percentage" to ndrPercentage.toString(),
            "country" to country.isoCode2
        )
    )

/**
 * tracks a click on the ndr battery
 * @param[expanded] whether to track an expanded battery view click or collapsed view
 */
fun AppTracker.trackBatteryClick(expanded: Boolean) =
    trackEvent(
        event = Event.WALLET_NDR_BATTERY_CLICK,
        eventArgs = mapOf(
            "expanded" to expanded
        )
    )

/**
 * tracks when an error occurs when loading ndr battery
 */
fun AppTracker.trackBatteryViewError() =
    trackEvent(
        event = Event.WALLET_NDR_BATTERY_VIEW_ERROR
    )
