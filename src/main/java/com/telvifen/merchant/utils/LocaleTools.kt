/*
 * Reports ARABIC when the JVM default language is ar, otherwise ENGLISH.
 */
package com.telvifen.merchant.utils

object LocaleTools {
    val locale: Locale
        get() = if (java.util.Locale.getDefault().language == "ar") Locale.ARABIC
        else Locale.ENGLISH
}
