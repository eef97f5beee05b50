/*
 * Registers a Kodein module that builds LandingPresenter, filling its seven constructor arguments
 * from the container by their parameter types.
 */
package com.telvifen.merchant.feature.landing.di

import com.telvifen.merchant.feature.landing.LandingPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object LandingFeatureDI {

    val module = DI.Module("Landing Feature DI") {
        // A provider binding constructs a fresh presenter on every retrieval instead of sharing
        // one instance.
        bindProvider {
            LandingPresenter(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }
}
