/*
 * Registers a Kodein module that builds DeactivateAccountPresenter, resolving its four
 * dependencies from whatever the surrounding container has bound.
 */
package com.telvifen.merchant.presentation.feature.deactivateaccount.di

import com.telvifen.merchant.presentation.feature.deactivateaccount.DeactivateAccountPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object DeactivateAccountFeatureDI {

    val module = DI.Module("Deactivate Account Presentation DI") {

        // bindProvider creates a new presenter on every retrieval instead of sharing one instance.
        bindProvider {
            DeactivateAccountPresenter(
                appTracker = instance(),
                profileRepository = instance(),
                userRepository = instance(),
                authenticationUseCase = instance()
            )
        }
    }
}
