/*
 * Holds what the preferences screen shows: the chosen country and locale, the screen to open next,
 * the options to pick from, and the loading and error flags.
 */
package com.telvifen.merchant.presentation.feature.preference

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen

data class PreferenceViewState(
    val country:Country,
    val locale: DisplayableLocale?,
    val screen: Screen?,
    val supportedLocales: List<DisplayableLocale>,
    val supportedCountries:List<Country>,
    val isLoading: Boolean,
    val isError: Boolean
) : BaseScreenState() {
    companion object{
        /**
         * Starting state before any load: Egypt as the country, no locale or target screen, empty
         * option lists, and neither loading nor error.
         */
        val Initial =
             PreferenceViewState(
                country = Egypt(),
                locale = null,
                screen = null,
                supportedLocales = listOf(),
                supportedCountries = listOf(),
                isLoading = false,
                isError = false
            )
    }
}
