/*
 * Holds optional English and Arabic text for one displayed value.
 */
package com.telvifen.merchant.learning.data.local

import com.telvifen.merchant.localepreference.domain.model.Locale

data class LocalizedString(
    val en: String? = null,
    val ar: String? = null,
) {
    /**
     * Falls back to the other language, then to an empty string; for example, en=null with ar="x"
     * gives "x" for English.
     */
    fun localized(locale: Locale) = when(locale) {
        Locale.English -> en ?: ar
        Locale.Arabic -> ar ?: en
    }.orEmpty()
}
