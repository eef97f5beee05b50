package com.telvifen.country.model

/**
 * englishName is just the ISO code; only the Arabic fields give a name.
 */
object IQD : Currency(
    isoCode = "IQD",
    englishName = "IQD",
    arabicName = "دينار عراقي",
    shortArabicName = "د.ع",
)
