/*
 * Declares a Kodein module that builds the withdrawals repository and its API through provider
 * bindings, so each lookup yields a new instance. The repository takes its API from this same
 * module. Because silent override is off, binding either type again elsewhere needs an explicit
 * override.
 */
package com.telvifen.merchant.withdrawals.data.di

import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.withdrawals.data.WithdrawalsRepositoryImpl
import com.telvifen.merchant.withdrawals.data.remote.WithdrawalsApi
import com.telvifen.merchant.withdrawals.domain.WithdrawalsRepository
import com.telvifen.network.HttpClient
import com.telvifen.core.dispatcher.DataDispatcher
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object WithdrawalsDataDI {
    val module = DI.Module(name = "Withdrawals Data DI", allowSilentOverride = false) {
        bindProvider<WithdrawalsRepository> {
            val api = instance<WithdrawalsApi>()
            val manager = instance<FeatureManager>()
            WithdrawalsRepositoryImpl(api, manager)
        }
        // The bound type is inferred from the lambda's result, WithdrawalsApi, which is the type
        // the repository binding above requests.
        bindProvider {
            val client = instance<HttpClient>()
            val dispatcher = instance<DataDispatcher>()
            WithdrawalsApi(client, dispatcher)
        }
    }
}
