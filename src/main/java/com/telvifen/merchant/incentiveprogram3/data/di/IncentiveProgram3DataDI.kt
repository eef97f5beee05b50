/*
 * Registers the incentive program v3 data layer with Kodein: one shared memory cache, while
 * settings, API and repository are rebuilt on each retrieval and take their constructor arguments
 * from the container by type.
 */
package com.telvifen.merchant.incentiveprogram3.data.di

import com.telvifen.merchant.incentiveprogram3.data.IncentiveProgramRepositoryImpl
import com.telvifen.merchant.incentiveprogram3.data.local.IncentiveProgramMemoryCache
import com.telvifen.merchant.incentiveprogram3.data.local.IncentiveProgramSettings
import com.telvifen.merchant.incentiveprogram3.data.remote.IncentiveProgramApi
import com.telvifen.merchant.incentiveprogram3.domain.IncentiveProgramRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object IncentiveProgram3DataDI {
    val module = DI.Module("Incentive Program v3 Data DI") {
        // A singleton, so every repository built below shares one cache.
        bindSingleton<IncentiveProgramMemoryCache> { IncentiveProgramMemoryCache() }
        bindProvider<IncentiveProgramSettings> {
            IncentiveProgramSettings(instance(), instance())
        }
        bindProvider<IncentiveProgramApi> {
            IncentiveProgramApi(instance(), instance())
        }
        bindProvider<IncentiveProgramRepository> {
            // Arguments are resolved by constructor parameter type, and a type missing from the
            // container fails only when the repository is retrieved.
            IncentiveProgramRepositoryImpl(
                instance(),
                instance(),
                instance(),
                instance(),
            )
        }
    }
}
