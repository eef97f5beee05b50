/*
 * Registers a Kodein module that binds NetworkDependencies as a singleton built from a Context, a
 * BuildInfo and a FirebaseCrashlytics that other modules must bind.
 */
package com.telvifen.network.dependencies

import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object NetworkDependenciesDI {
    val module = DI.Module(name = "Network Dependencies Module") {
        // The instance is created on first request and then reused.
        bindSingleton<NetworkDependencies> {
            NetworkDependenciesImpl(
                context = instance(),
                buildInfo = instance(),
                crashlytics = instance()
            )
        }
    }
}
