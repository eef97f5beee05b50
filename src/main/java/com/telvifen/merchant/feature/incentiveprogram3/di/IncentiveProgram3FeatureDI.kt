/*
 * Registers the incentive program presenter with the dependency container, which fills in its
 * tracker, program loader and feature manager from its other bindings.
 */
package com.telvifen.merchant.feature.incentiveprogram3.di

import com.telvifen.merchant.feature.incentiveprogram3.IncentiveProgramPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object IncentiveProgram3FeatureDI {
    val module = DI.Module(name = "Incentive Program 3 Feature DI") {
        // A provider binding builds a new presenter on each lookup, so two screens never share one
        // presenter's state.
        bindProvider {
            IncentiveProgramPresenter(
                appTracker = instance(),
                getIncentiveProgram = instance(),
                featureManager = instance(),
            )
        }
    }
}
