package com.telvifen.country.model

/**
 * The symbol repeats the ISO code, and smallCurrencySymbol holds the Arabic short form.
 */
object AED: Currency(
    currencyCodeISO3 = "AED",
    currencySymbol = "AED",
    currencyArabicName = "درهم اماراتي",
    smallCurrencySymbol = "د.إ"
)
