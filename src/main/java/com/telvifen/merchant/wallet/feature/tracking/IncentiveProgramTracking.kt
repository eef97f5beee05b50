/*
 * Sends the incentive-program load event, with whether the program is activated and its program
 * type as event properties.
 */
package com.telvifen.merchant.wallet.feature.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

private const val INCENTIVE_PROGRAM_TYPE_PROPERTY = "incentive_program_type"

private const val IS_INCENTIVE_PROGRAM_ACTIVATED_PROPERTY = "is_incentive_program_activated"

/**
 * Both properties go into the map on every call, so the type property is sent even when the caller
 * passes no programType.
 */
fun AppTracker.trackIncentiveProgram(isActivated: Boolean, programType: String = "") =
    trackEvent(
        event = Event.INCENTIVE_PROGRAM_LOAD,
        eventArgs = buildMap {
            put(
                IS_INCENTIVE_PROGRAM_ACTIVATED_PROPERTY,
                isActivated
            )
            put(
                INCENTIVE_PROGRAM_TYPE_PROPERTY,
                programType
            )
        }
    )
