/*
 * Seven days is 604,800,000 ms, held as a Double to match MemoryCache's maxAgeInMilliseconds.
 */
package com.telvifen.merchant.profile.infrastructure.local

import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

@OptIn(ExperimentalTime::class)
internal val ONE_WEEK_IN_MILLIS = 7.toDuration(DurationUnit.DAYS).inWholeMilliseconds.toDouble()
