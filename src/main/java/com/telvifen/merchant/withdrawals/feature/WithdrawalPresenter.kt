package com.telvifen.merchant.withdrawals.feature

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Formats seconds as mm:ss, e.g. 125 gives "02:05"; minutes above 99 take more digits.
 */
fun Int.toReadableTime(): String {
    val minutes = this.toDuration(DurationUnit.SECONDS).inWholeMinutes
    val seconds = (this.toDuration(DurationUnit.SECONDS).inWholeSeconds - minutes.toDuration(
        DurationUnit.MINUTES
    ).inWholeSeconds)
    return "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
}
