/*
 * A single shared Currency object for ISO 4217 code IQD, with English and Arabic names.
 */
package com.telvifen.country.model

object IQD : Currency(
    iso4217Code = "IQD",
    englishName = "IQD",
    arabicName = "دينار عراقي",
    arabicShortName = "د.ع",
)
