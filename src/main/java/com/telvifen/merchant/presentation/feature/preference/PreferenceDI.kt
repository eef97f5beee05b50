/*
 * Registers the locale preference view model and its delegate with Kodein, importing
 * PreferenceConfigDI.module so that more bindings are available for their constructor arguments.
 */
package com.telvifen.merchant.presentation.feature.preference

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object PreferenceDI {
    val module: DI.Module = DI.Module("Locale Preference Module") {
        import(PreferenceConfigDI.module)
        // bindProvider builds a new delegate on every lookup, and each instance() call is resolved
        // by the type of its parameter.
        bindProvider<PreferenceViewModelDelegate> {
            PreferenceViewModelDelegate(
                instance(),
                instance(),
                instance()
            )
        }
        bindProvider<PreferenceViewModel> {
            PreferenceViewModel(
                instance(), instance(),
                instance()
            )
        }
    }
}
