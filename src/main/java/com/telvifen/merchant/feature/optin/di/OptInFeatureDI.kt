/*
 * Registers a Kodein module that supplies the opt-in presenter, resolving its tracker and two
 * verification use cases from the container, so the container that imports this module must bind
 * all three types.
 */
package com.telvifen.merchant.feature.optin.di

import com.telvifen.merchant.auth.domain.interactor.GetVerificationStateUseCase
import com.telvifen.merchant.auth.domain.interactor.SetOptInGotShownAfterLoginUseCase
import com.telvifen.merchant.feature.optin.OptInPresenter
import com.telvifen.merchant.tracking.AppTracker

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

@Suppress("UndocumentedPublicClass")
object OptInFeatureDI {

    val module = DI.Module("Opt-in Feature Module") {

        // A provider binding builds a new presenter on every lookup instead of sharing one.
        bindProvider {
            val tracker: AppTracker = instance()
            val getVerificationState: GetVerificationStateUseCase = instance()
            val setOptInGotShownAfterLogin: SetOptInGotShownAfterLoginUseCase = instance()
            OptInPresenter(tracker, getVerificationState, setOptInGotShownAfterLogin)
        }
    }
}
