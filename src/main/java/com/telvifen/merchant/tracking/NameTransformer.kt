/*
 * Lowercases names with a fixed English locale, independent of the device default.
 */
package com.telvifen.merchant.tracking

import java.util.Locale

object NameTransformer {
    fun toLowercaseEnglish(string: String): String {
        return string.lowercase(Locale.ENGLISH)
    }
}
