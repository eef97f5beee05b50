package com.telvifen.country.model

/**
 * The English name repeats the ISO code, and arabicShortName holds the Arabic short form.
 */
object AED: Currency(
    iso4217Code = "AED",
    englishName = "AED",
    arabicName = "درهم اماراتي",
    arabicShortName = "د.إ"
)
