/*
 * Sealed base holding a currency's ISO 4217 code plus English and Arabic names.
 */
package com.telvifen.country.model

import com.telvifen.experience.core.Public

@Public
sealed class Currency(
    val iso4217Code: String,
    val englishName: String,
    val arabicName: String,
    val arabicShortName: String
)
