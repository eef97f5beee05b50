/*
 * Drives a preferences screen that loads and changes the locale and country settings. Each action
 * builds a reactive call on the delegate or the property setter, runs it on the io scheduler,
 * delivers the result on the main scheduler and subscribes through subscribeWithErrorTracking with
 * the app tracker, wrapping the subscription in rx. Results are merged into the shared view state
 * by copying the current state and passing it to updateScreenState, so each callback changes only
 * the fields it names. init starts the first load of the screen's data.
 */
package com.telvifen.merchant.presentation.feature.preference

import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribeOn
import com.telvifen.country.model.Country
import com.telvifen.merchant.presentation.subscribeWithErrorTracking
import com.telvifen.merchant.presentation.base.BaseViewModel
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.badoo.reaktive.completable.observeOn
import com.badoo.reaktive.completable.subscribeOn

/**
 * State starts as PreferenceViewState.Initial until a load or change result is merged in.
 */
class PreferenceViewModel(
    private val preferenceUserPropertyProvider: PreferenceUserPropertySetter,
    private val preferenceViewModelDelegate: PreferenceViewModelDelegate,
    private val appTracker: AppTracker
) : BaseViewModel<PreferenceViewState>(PreferenceViewState.Initial) {

    fun init() {
        getAvailablePreferences()
    }

    /**
     * isLoading is set when the call subscribes and cleared on either outcome. Success replaces
     * the locale (converted with map()), the supported locales, the supported countries and the
     * country in one update. Failure only raises isError and keeps any earlier values.
     */
    private fun getAvailablePreferences() {
        rx(
            preferenceViewModelDelegate.getAvailablePreferences()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    appTracker,
                    onSubscribe = {
                        updateScreenState(
                            state.copy(
                                isLoading = true
                            )
                        )
                    },
                    onSuccess = {
                        updateScreenState(
                            state.copy(
                                isLoading = false,
                                locale = it.locale.map(),
                                supportedLocales = it.supportedLocales,
                                supportedCountries = it.supportedCountries,
                                country = it.country
                            )
                        )
                    },
                    onError = {
                        updateScreenState(
                            state.copy(
                                isLoading = false,
                                isError = true
                            )
                        )
                    }
                )
        )
    }

    /**
     * Sends Event.CHANGE_COUNTRY with the country's isoCode3 under the key "country_code".
     */
    private fun trackCountryChange(country: Country) {
        appTracker.trackEvent(
            Event.CHANGE_COUNTRY,
            mutableMapOf("country_code" to country.isoCode3)
        )
    }

    /**
     * The displayable locale is converted with map() before it is sent. The result pair's first
     * value becomes the locale and its second the screen. On failure the state is left unchanged.
     */
    fun changeLocale(locale: DisplayableLocale) {
        rx(
            preferenceViewModelDelegate.changeLocale(locale.map())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    appTracker,
                    onSuccess = {
                        updateScreenState(
                            state.copy(
                                locale = it.first,
                                screen = it.second
                            )
                        )
                    },
                    onError = {
                    }
                )
        )
    }

    /**
     * In the result triple, first (converted with map()) becomes the locale, second the screen and
     * third the country. Tracking runs only after a success and reports the country argument, not
     * it.third.
     */
    fun changePreferences(displayableLocale: DisplayableLocale, country: Country) {
        rx(
            preferenceViewModelDelegate.changePreferences(displayableLocale.map(), country)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    appTracker,
                    onSuccess = {
                        updateScreenState(
                            state.copy(
                                locale = it.first.map(),
                                country = it.third,
                                screen = it.second
                            )
                        )
                        trackCountryChange(country)
                    },
                    onError = {
                    }
                )
        )
    }

    /**
     * Only supportedLocales is replaced and isLoading cleared. This method never sets isLoading
     * itself, so the flag keeps its prior value until the result arrives.
     */
    fun getAvailableLocales() {
        rx(
            preferenceViewModelDelegate.getAvailableLocales()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    appTracker,
                    onSuccess = {
                        updateScreenState(
                            state.copy(
                                supportedLocales = it,
                                isLoading = false
                            )
                        )
                    },
                    onError = {
                        updateScreenState(
                            state.copy(
                                isLoading = false,
                                isError = true
                            )
                        )
                    }
                )
        )
    }

    /**
     * No onError is given, so a failure leaves the state untouched. The result is stored as is,
     * whereas getAvailablePreferences converts its locale with map().
     */
    fun getCurrentLocale() {
        rx(
            preferenceViewModelDelegate.getCurrentLocale()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(
                    appTracker,
                    onSuccess = {
                        updateScreenState(
                            state.copy(
                                locale = it
                            )
                        )
                    }
                )
        )
    }

    /**
     * Stores true as the locale preference property. The view state is not changed, so the outcome
     * only reaches the error-tracking subscriber.
     */
    fun userHasFinishedLocaleSelection() {
        rx(
            preferenceUserPropertyProvider.setLocalePreferenceProperty(true)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithErrorTracking(appTracker)
        )
    }
}
