/*
 * Registers the two leads use cases in a Kodein module so that a container can construct them.
 */
package com.telvifen.merchant.leads.domain.di

import com.telvifen.merchant.leads.domain.interactor.GetLeadByIdUseCase
import com.telvifen.merchant.leads.domain.interactor.GetLeadsUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object LeadsDomainDI {

    val module = DI.Module("Leads Domain DI") {
        // A provider binding builds a new instance on every request.
        bindProvider { GetLeadsUseCase(instance()) }
        bindProvider { GetLeadByIdUseCase(instance()) }
    }
}
