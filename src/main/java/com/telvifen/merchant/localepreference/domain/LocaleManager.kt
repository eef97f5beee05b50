/*
 * Contract for reading the user's locale, storing a new preference, watching changes as an
 * Observable or as a current-value StateFlow, and listing the supported locales.
 */
package com.telvifen.merchant.localepreference.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.telvifen.merchant.localepreference.domain.model.Locale
import kotlinx.coroutines.flow.StateFlow

interface LocaleManager {
    fun getUserLocale(): Single<Locale>
    fun changeLocalePreference(locale: Locale): Completable
    fun listenToLocaleChanges(): Observable<Locale>
    fun getSupportedLocales(): Single<List<Locale>>
    val locale: StateFlow<Locale>
}
