/*
 * Binds the locale manager in a Kodein module as one shared instance, built over a locale cache
 * that combines Settings with a default derived from BuildInfo.
 */
package com.telvifen.merchant.localepreference.infrastructure

import com.telvifen.merchant.localepreference.domain.LocaleCache
import com.telvifen.merchant.localepreference.domain.LocaleDefault
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.persistence.Settings
import com.telvifen.merchant.utils.BuildInfo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object LocaleManagerDI {

    /**
     * With allowSilentOverride false, a binding here that replaces an existing one without an
     * explicit override makes Kodein fail.
     */
    val module = DI.Module("Locale Manager Module", allowSilentOverride = false) {

        // Singletons resolve their dependencies lazily on first retrieval, so these binds may
        // appear in any order.
        bind<LocaleManager>() with singleton { LocaleManagerImpl(instance<LocaleCache>()) }
        bind<LocaleCache>() with singleton { LocaleCache(instance<Settings>(), instance<LocaleDefault>()) }
        bind<LocaleDefault>() with singleton { LocaleDefault(instance<BuildInfo>()) }
    }
}
