/*
 * Maps each DisplayableLocale to a java.util.Locale and to the string resource that names it. Both
 * when expressions must cover every value, so a new value needs a branch in each.
 */
package com.telvifen.merchant.feature.preferences

import androidx.annotation.StringRes
import com.telvifen.merchant.R
import com.telvifen.merchant.presentation.feature.preference.DisplayableLocale
import java.util.Locale

fun DisplayableLocale.locale(): Locale {
    return when (this) {
        DisplayableLocale.English -> Locale("en")
        DisplayableLocale.Arabic -> Locale("ar")
    }
}

@StringRes
fun DisplayableLocale.string(): Int {
    return when (this) {
        DisplayableLocale.English -> R.string.english
        DisplayableLocale.Arabic -> R.string.arabic
    }
}
