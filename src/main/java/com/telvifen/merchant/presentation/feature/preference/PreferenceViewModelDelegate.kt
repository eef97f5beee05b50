/*
 * Builds single Reaktive results for a preferences screen from the locale manager, the user
 * repository and the countries repository. Each method zips independent Singles, so the result
 * emits only after every source succeeds, and an error from any source fails it. Locale and
 * country writes become Singles that emit the value passed in once the write completes. A failed
 * user lookup becomes null, so it only changes which screen is chosen.
 */
package com.telvifen.merchant.presentation.feature.preference

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturnValue
import com.badoo.reaktive.single.zip
import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.user.UserRepository

class PreferenceViewModelDelegate (
    private val localeManager: LocaleManager,
    private val userRepository: UserRepository,
    private val countriesRepository: CountriesRepository
){

    /**
     * Emits the new locale as a DisplayableLocale, with HOME if a user is found and ON_BOARDING if
     * not, including when the user lookup failed.
     */
    internal fun changeLocale(locale: Locale): Single<Pair<DisplayableLocale, Screen>> {
        return zip(
            localeManager.changeLocalePreference(locale)
                .asSingle(locale),
            userRepository.user.onErrorReturnValue(null)
        ) { localeResult, user
            ->
            Pair(
                localeResult.map(),
                if (user != null) {
                    Screen.HOME
                } else {
                    Screen.ON_BOARDING
                }
            )
        }
    }

    /**
     * Like changeLocale, but also stores the country and returns the Locale unconverted. The
     * lambda's country parameter shadows this one, but both hold the same value because
     * asSingle(country) emits it.
     */
    internal fun changePreferences(locale: Locale, country: Country): Single<Triple<Locale, Screen, Country>> {
        return zip(
            localeManager.changeLocalePreference(locale)
                .asSingle(locale),
            userRepository.user.onErrorReturnValue(null),
            countriesRepository.setSelectedCountry(country)
                .asSingle(country)
        ) { localeResult, user ,country
            ->
            Triple(
                localeResult,
                if (user != null) {
                    Screen.HOME
                } else {
                    Screen.ON_BOARDING
                },country
            )
        }
    }

    internal fun getAvailableLocales(): Single<List<DisplayableLocale>> {
        return localeManager.getSupportedLocales().map { it.map() }
    }

    /**
     * Gathers the supported locales and countries and the current locale and country. If no
     * country was ever selected, the Maybe completes empty and Egypt() is used instead.
     */
    internal fun getAvailablePreferences(): Single<PreferencesDetails> {
        return zip(
            localeManager.getSupportedLocales(),
            countriesRepository.getSupportedCountries(),
            localeManager.getUserLocale(),
            countriesRepository.getSelectedCountry().asSingle(Egypt())
        ) { supportedLocales, supportedCountries, locale, country
            ->
           PreferencesDetails(supportedLocales.map(),supportedCountries,locale,country)
        }
    }

    internal fun getCurrentLocale(): Single<DisplayableLocale> {
        return localeManager.getUserLocale().map { it.map() }
    }

    data class PreferencesDetails(val supportedLocales: List<DisplayableLocale>, val supportedCountries:List<Country>, val locale: Locale,val country: Country)
}
