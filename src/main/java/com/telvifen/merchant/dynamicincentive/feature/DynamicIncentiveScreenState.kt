package com.telvifen.merchant.dynamicincentive.feature

import com.telvifen.country.model.Currency
import com.telvifen.merchant.utils.Locale
import com.telvifen.merchant.utils.LocaleTools
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Converts a count of hours into whole days.
fun Int.toDays() = (this / 1.toDuration(DurationUnit.DAYS).inWholeHours).toString()
/**
 * Amount comes first with a space; only Arabic uses the short Arabic name, other locales the
 * English name.
 */
fun Currency.localizedShortCurrency(amount: Number): String {
  return "$amount " + if (LocaleTools.locale == Locale.ARABIC) this.arabicShortName else this.englishName
}
