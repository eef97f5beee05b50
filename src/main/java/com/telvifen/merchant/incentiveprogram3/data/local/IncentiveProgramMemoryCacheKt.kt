/*
 * Holds the shared constants and the Country-to-key mapping used by the memory cache.
 */
@file:JvmName("IncentiveProgramMemoryCacheKt")

package com.telvifen.merchant.incentiveprogram3.data.local

import com.telvifen.country.model.Country

internal const val PROGRAM_KEY = "PROGRAM_KEY"

/**
 * 5 × 60.0 × 1000 = 300000.0; the 60.0 literal makes this a Double.
 */
internal const val FIVE_MINUTES_IN_MILLIS = 5 * 60.0 * 1000 // ms

internal fun Country.asKey(): IncentiveProgramCacheKey {
    // Only isoCode3 is set, so programName is always PROGRAM_KEY.
    return IncentiveProgramCacheKey(countryCode = isoCode3)
}
