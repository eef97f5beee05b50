package com.telvifen.merchant.auth.data.di

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.auth.data.AuthRepositoryImpl
import com.telvifen.merchant.auth.data.local.OptInCache
import com.telvifen.merchant.auth.data.local.VerificationStateCache
import com.telvifen.merchant.auth.data.remote.AuthApi
import com.telvifen.merchant.auth.data.remote.mapper.RemoteMapper
import com.telvifen.merchant.auth.domain.AuthRepository
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object AuthDataDI {
    val module = DI.Module("Auth Data DI") {
        // Provider: each request builds a new repository; what it keeps lives in the caches and
        // the token cache, which it gets from the container.
        bindProvider<AuthRepository> {
            AuthRepositoryImpl(
                api = instance(),
                mapper = instance(),
                tokenCache = instance(),
                userFeaturesCache = instance(),
                apiExceptionMonitor = instance(),
                verificationStateCache = instance(),
                userRepository = instance(),
                optInCache = instance(),
                profileRepository = instance(),
            )
        }

        bindProvider<AuthApi> {
            AuthApi(
                httpClient = instance<HttpClient>(),
                dispatcher = instance<DataDispatcher>(),
            )
        }

        bindProvider<RemoteMapper> {
            RemoteMapper()
        }

        // Both caches read and write the app settings; one instance of each is shared.
        bindSingleton<VerificationStateCache> {
            VerificationStateCache(instance())
        }

        bindSingleton<OptInCache> {
            OptInCache(instance())
        }
    }
}
