/*
 * Registers the wallet data layer with Kodein as a chain: the shared HttpClient feeds
 * HttpClientWalletApi, and WalletApi combines that with the user, market-status and dispatcher
 * bindings. WalletRepository is then served by WalletRepositoryImpl built on WalletApi.
 */
package com.telvifen.merchant.wallet.infrastructure

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.infrastructure.api.HttpClientWalletApi
import com.telvifen.merchant.wallet.infrastructure.api.WalletApi
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object WalletInfrastructureDI {

    val module = DI.Module("Wallet Infrastructure DI") {
        // bindProvider makes each lookup of these bindings construct a new object rather than
        // reuse an earlier one.
        bindProvider<HttpClientWalletApi> { HttpClientWalletApi(instance<HttpClient>()) }

        bindProvider<WalletApi> {
            WalletApi(
                instance<HttpClientWalletApi>(),
                instance<UserRepository>(),
                instance<GetMarketStatusUseCase>(),
                instance<DataDispatcher>()
            )
        }

        bindProvider<WalletRepository> { WalletRepositoryImpl(instance<WalletApi>()) }

    }

}
