/*
 * Kodein module that combines the internal login bindings with a provider for LoginPresenter.
 */
package com.telvifen.merchant.feature.login.di

import com.telvifen.merchant.feature.login.LoginPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object LoginFeatureDI {

    val module = DI.Module("Login Feature Module") {
        import(InternalLoginDI.module)
        // Each request creates a new LoginPresenter, and each of its five constructor arguments is
        // resolved by type from the container.
        bindProvider {
            LoginPresenter(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
}
