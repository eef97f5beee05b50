/*
 * Registers the Kodein binding for InfoRepository. Being a provider, each lookup builds a new
 * InfoRepositoryImpl over the injected data source.
 */
package com.telvifen.merchant.info.infrastructure

import com.telvifen.merchant.info.domain.InfoRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

internal object InfoInfrastructureDI {
    val module = DI.Module("More Infrastructure Module") {

        bindProvider<InfoRepository> {
            InfoRepositoryImpl(
                dataSource = instance(),
            )
        }
    }
}
