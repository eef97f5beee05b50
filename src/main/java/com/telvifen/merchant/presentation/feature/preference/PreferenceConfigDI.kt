/*
 * Kodein module that binds both the user-property provider and setter interfaces to
 * PreferenceUserPropertyProviderImpl.
 */
package com.telvifen.merchant.presentation.feature.preference

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

object PreferenceConfigDI {
    val module: DI.Module = DI.Module("Preference config Module") {
        bind<PreferenceUserPropertyProvider>() with provider {
            PreferenceUserPropertyProviderImpl(
                instance()
            )
        }
        // Because provider builds a fresh instance on each request, the two bindings never share
        // one.
        bind<PreferenceUserPropertySetter>() with provider {
            PreferenceUserPropertyProviderImpl(
                instance()
            )
        }
    }
}
