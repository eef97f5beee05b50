/*
 * Stores the chosen locale in Settings under one fixed key and reads it back with the Locale
 * serializer. When nothing is stored or the read fails, it returns the default from LocaleDefault.
 */
package com.telvifen.merchant.localepreference.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.onErrorReturnValue
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.persistence.Settings

class LocaleCache(
    private val settings: Settings,
    private val optionalDefault: LocaleDefault
) {

    fun getCurrentLocale(): Single<Locale> {
        // Empty and failed reads both yield the default, so this Single completes with a locale
        // instead of erroring.
        return settings.getSetting<Locale>(LOCALE_PREFERENCE_KEY, Locale.serializer())
            .defaultIfEmpty(optionalDefault.defaultLocale)
            .onErrorReturnValue(optionalDefault.defaultLocale)
    }

    fun setLocale(locale: Locale): Completable {
        return settings.putSetting<Locale>(
            LOCALE_PREFERENCE_KEY,
            locale,
            Locale.serializer()
        )
    }

    companion object {
        const val LOCALE_PREFERENCE_KEY = "LOCALE_PREFERENCE_KEY"
    }
}
