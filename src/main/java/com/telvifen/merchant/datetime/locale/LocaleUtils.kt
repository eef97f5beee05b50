/*
 * Picks the Arabic klock locale when the default language is "ar", else English, rechecked on each
 * read.
 */
package com.telvifen.merchant.datetime.locale

import com.soywiz.klock.KlockLocale
import java.util.Locale

internal val currentDateTimeLocale: KlockLocale
    get() = if (Locale.getDefault().language == "ar") ArabicKlockLocale else EnglishKlockLocale
