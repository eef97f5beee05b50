/*
 * Keeps the user's locale preference, stored in LocaleCache, and exposes it both as a Reaktive
 * stream and as a coroutine StateFlow. changeLocalePreference persists the locale first. Only when
 * that write completes does it push the value to the subject and the state flow, so a failed write
 * notifies no one. The list of supported locales is fixed, and getUserLocale reads the cache
 * directly.
 */
package com.telvifen.merchant.localepreference.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.startWith
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.single
import com.badoo.reaktive.subject.publish.PublishSubject
import com.telvifen.merchant.localepreference.domain.LocaleCache
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.localepreference.domain.model.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LocaleManagerImpl(
    private val localCache: LocaleCache,
) : LocaleManager {
    private val localeChangedSubject: PublishSubject<Locale> = PublishSubject()
    /**
     * The first read of locale, or the first completed change, blocks the calling thread until the
     * cache returns the seed value.
     */
    private val mutableLocale: MutableStateFlow<Locale> by lazy {
        MutableStateFlow(
            localCache
                .getCurrentLocale()
                .blockingGet()
        )
    }

    override val locale: StateFlow<Locale> by lazy {
        mutableLocale.asStateFlow()
    }

    @Suppress("NestedBlockDepth")
    override fun changeLocalePreference(locale: Locale): Completable =
        localCache
            .setLocale(locale)
            .doOnAfterComplete {
                // PublishSubject does not replay, so late subscribers depend on the startWith in
                // listenToLocaleChanges to get a current value.
                localeChangedSubject.onNext(locale)
                mutableLocale.update {
                    locale
                }
            }

    override fun getSupportedLocales(): Single<List<Locale>> {
        return single { emitter ->
            emitter.onSuccess(listOf(Locale.English, Locale.Arabic))
        }
    }

    override fun getUserLocale(): Single<Locale> {
        return localCache.getCurrentLocale()
    }

    override fun listenToLocaleChanges(): Observable<Locale> {
        // Each subscriber gets the cached locale first and then every later change.
        return localeChangedSubject
            .startWith(localCache.getCurrentLocale().asObservable())
    }
}
