/*
 * Registers the user use cases in a Kodein module, each built with the repository resolved from
 * the container.
 */
package com.telvifen.merchant.user.domain.di

import com.telvifen.merchant.user.domain.interactor.RequestAccountDeactivationUseCase
import com.telvifen.merchant.user.domain.interactor.SubmitProfileUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object UserDomainDI {
    val module = DI.Module(name = "User Domain DI") {
        // Provider bindings build a new use case on every retrieval.
        bindProvider { SubmitProfileUseCase(repository = instance()) }
        bindProvider { RequestAccountDeactivationUseCase(repository = instance()) }
    }
}
