/*
 * Maps between domain Locale and DisplayableLocale in both directions, with a list form built on
 * the single-value mapping.
 */
package com.telvifen.merchant.presentation.feature.preference

import com.telvifen.merchant.localepreference.domain.model.Locale

fun Locale.map(): DisplayableLocale {
    // There is no else branch, so a new Locale case stops this from compiling.
    return when (this) {
        Locale.English -> DisplayableLocale.English
        Locale.Arabic -> DisplayableLocale.Arabic
    }
}

fun DisplayableLocale.map(): Locale {
    return when (this) {
        DisplayableLocale.English -> Locale.English
        DisplayableLocale.Arabic -> Locale.Arabic
    }
}

fun List<Locale>.map(): List<DisplayableLocale> {
    val displayableLocales: MutableList<DisplayableLocale> = mutableListOf()
    forEach {
        displayableLocales.add(it.map())
    }
    return displayableLocales
}
