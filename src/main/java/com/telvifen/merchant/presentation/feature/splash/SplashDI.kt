/*
 * Registers the splash feature's navigator and view model with Kodein as providers, so each lookup
 * builds a fresh instance.
 */
package com.telvifen.merchant.presentation.feature.splash

import org.kodein.di.*

object SplashDI {
    val module = DI.Module("Splash feature Module") {
        bind<SplashNavigator>() with provider {
            // Constructor arguments are resolved by type from other modules' bindings.
            SplashNavigatorImpl(
                instance(),
                instance(),
                instance()
            )
        }
        bind<SplashViewModel>() with provider {
            SplashViewModel(
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
}
