/*
 * Maps the JVM default language to an app locale: "ar" gives Arabic, anything else English.
 */
package com.telvifen.merchant.localepreference.domain

import com.telvifen.merchant.localepreference.domain.model.Locale

/**
 * localisation tools.
 * */
object LocaleTools {

    val locale: Locale
        get() = if (java.util.Locale.getDefault().language == "ar") Locale.Arabic else Locale.English
}
