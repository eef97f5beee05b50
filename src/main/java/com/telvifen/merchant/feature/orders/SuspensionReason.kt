/*
 * Returns a suspension reason's Arabic or English text, chosen by the locale LocaleTools holds at
 * each call.
 */
package com.telvifen.merchant.feature.orders

import com.telvifen.merchant.localepreference.domain.LocaleTools
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.suspensionreasons.model.SuspensionReason

fun SuspensionReason.localizedMessage(): String = when (LocaleTools.locale) {
    Locale.Arabic -> arabicText
    Locale.English -> englishText
}
