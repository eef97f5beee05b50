/*
 * Key for one cached program per country code; data-class equality makes equal codes share an
 * entry.
 */
package com.telvifen.merchant.incentiveprogram3.data.local

internal data class IncentiveProgramCacheKey(
    val programName: String = PROGRAM_KEY,
    val countryCode: String
)
