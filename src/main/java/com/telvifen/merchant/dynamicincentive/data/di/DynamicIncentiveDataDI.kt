/*
 * Kodein module that builds the dynamic incentive repository from its API and locale, feature and
 * country-preference managers, and builds that API from the HTTP client and data dispatcher, which
 * other modules in the container must bind.
 */
package com.telvifen.merchant.dynamicincentive.data.di

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.dynamicincentive.data.DynamicIncentiveApi
import com.telvifen.merchant.dynamicincentive.data.DynamicIncentiveRepositoryImpl
import com.telvifen.merchant.dynamicincentive.domain.DynamicIncentiveRepository
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.localepreference.domain.LocaleManager
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object DynamicIncentiveDataDI {
    val module = DI.Module(name = "Dynamic Incentive Data DI") {
        // Provider binding: every retrieval constructs a fresh repository, so callers share no
        // instance through it.
        bindProvider<DynamicIncentiveRepository> {
            DynamicIncentiveRepositoryImpl(
                instance<DynamicIncentiveApi>(),
                instance<LocaleManager>(),
                instance<FeatureManager>(),
                instance<CountryPreferenceManager>()
            )
        }
        // Binding order here is irrelevant, since instance() resolves only when a provider runs.
        bindProvider<DynamicIncentiveApi> {
            DynamicIncentiveApi(
                instance<HttpClient>(),
                instance<DataDispatcher>()
            )
        }
    }
}
