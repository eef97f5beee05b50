/*
 * Registers with Kodein a provider that builds a new LoadProfileDataUseCase on each request, with
 * its three constructor arguments resolved from other bindings by type.
 */
package com.telvifen.merchant.domain.settings.di

import com.telvifen.merchant.domain.settings.LoadProfileDataUseCase
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

object SettingsDomainDI {
    val module = DI.Module("Settings Domain Module") {
        bind<LoadProfileDataUseCase>() with provider {
            LoadProfileDataUseCase(instance(), instance() ,instance())
        }
    }
}
