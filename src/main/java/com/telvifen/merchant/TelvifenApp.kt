/*
 * Bootstraps the application by building the Kodein container from the Android core module and
 * MainDIModule, then lazily resolving collaborators from it. On create, background initialization
 * runs in a coroutine on the injected dispatcher while main-thread setup runs at once. Country
 * tracking starts only after that coroutine ends. Configuration changes reapply the stored user
 * locale, and termination hands cleanup to the initializer.
 */
package com.telvifen.merchant

import android.app.Application
import android.content.res.Configuration
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.observable.startWith
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.countries.domain.CountriesRepository
import com.telvifen.merchant.localepreference.applyLocale
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Property
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.androidCoreModule
import org.kodein.di.instance

class TelvifenApp : Application(), DIAware {
    override val di by DI.lazy {
        import(androidCoreModule(this@TelvifenApp))
        import(MainDIModule.module)
    }
    private val dispatcher: DataDispatcher by instance()
    /**
     * Lazy, so the scope is built on first use, when the dispatcher is first resolved from the
     * container.
     */
    private val coroutineScope by lazy { CoroutineScope(dispatcher) }
    private val appInitializer: AppInitializer by instance()
    private val countriesRepository: CountriesRepository by instance()
    private val appTracker: AppTracker by instance()
    private val localeManager: LocaleManager by instance()

    private fun trackCountryProperty() {
        // Emits the currently selected country first, then each later preferred-country change, so
        // the user property is set even if no change ever happens.
        countriesRepository.observePreferredCountryChange().startWith(
            countriesRepository.getSelectedCountry().asObservable(),
        ).subscribe(
            onNext = { selectedCountry ->
                appTracker.setUserProperty(
                    Property.SELECTED_COUNTRY, selectedCountry.isoCode3,
                )
            },
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reads the stored locale off the main thread and applies it on main, reasserting the
        // user's choice after the system configuration changes.
        localeManager.getUserLocale()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { locale -> applyLocale(Locale(locale.value)) }
    }

    override fun onCreate() {
        super.onCreate()
        coroutineScope.launch {
            appInitializer.initialize()
        }.invokeOnCompletion {
            trackCountryProperty()
        }
        // Runs right after launch without waiting, so it may run before or alongside the
        // background initialize.
        appInitializer.initializeOnMain()
    }

    override fun onTerminate() {
        super.onTerminate()
        appInitializer.cleanUp()
    }
}
