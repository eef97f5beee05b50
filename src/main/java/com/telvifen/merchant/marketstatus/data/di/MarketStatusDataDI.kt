/*
 * Declares a Kodein module that tells the container how to build the market status repository from
 * its feature manager and locale manager.
 */
package com.telvifen.merchant.marketstatus.data.di

import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.merchant.marketstatus.MarketStatusRepositoryImpl
import com.telvifen.merchant.marketstatus.domain.MarketStatusRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object MarketStatusDataDI {

    val module = DI.Module("Market Status Data DI") {

        // A provider binding builds a new repository on every retrieval, so separate injection
        // points never share one instance.
        bindProvider<MarketStatusRepository> {
            MarketStatusRepositoryImpl(
                instance<FeatureManager>(),
                instance<LocaleManager>()
            )
        }
    }
}
