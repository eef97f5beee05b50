/*
 * Builds LeadsApi from an injected httpClient and LeadsRepositoryImpl from that LeadsApi.
 */
package com.telvifen.merchant.leads.data.di

import com.telvifen.merchant.leads.data.LeadsRepositoryImpl
import com.telvifen.merchant.leads.data.api.LeadsApi
import com.telvifen.merchant.leads.domain.LeadsRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object LeadsDataDI {
    val module = DI.Module("Leads Data DI") {
        // bindProvider builds a new instance on each lookup, so each repository gets its own
        // LeadsApi.
        bindProvider<LeadsApi> {
            LeadsApi(httpClient = instance())
        }
        bindProvider<LeadsRepository> {
            LeadsRepositoryImpl(
                leadsApi = instance(),
            )
        }
    }
}
