/*
 * Registers the activation progress presenter in a Kodein module, filling its three constructor
 * arguments from bindings resolved by type.
 */
package com.telvifen.merchant.feature.activationprogress.di

import com.telvifen.merchant.feature.activationprogress.ActivationProgressPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object ActivationProgressFeatureDI {
    val module = DI.Module("Activation Progress Feature Module") {
        // A provider binding builds a new presenter on each lookup instead of sharing one.
        bindProvider { ActivationProgressPresenter(instance(), instance(), instance()) }
    }
}
