/*
 * Registers a Kodein module that wires DukanRepository to its remote DukanApi, which takes
 * HttpClient and DataDispatcher from whatever container imports this module.
 */
package com.telvifen.merchant.dukan.data.di

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.dukan.data.DukanRepositoryImpl
import com.telvifen.merchant.dukan.data.remote.DukanApi
import com.telvifen.merchant.dukan.domain.DukanRepository
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object DukanDataDI {
    val module = DI.Module("Dukan Data DI") {
        // bindProvider builds a new object on every lookup, so each repository also gets its own
        // DukanApi; declaring DukanApi below is fine because instances resolve at retrieval.
        bindProvider<DukanRepository> {
            DukanRepositoryImpl(
                instance<DukanApi>()
            )
        }

        bindProvider<DukanApi> {
            DukanApi(
                instance<HttpClient>(),
                instance<DataDispatcher>()
            )
        }
    }
}
