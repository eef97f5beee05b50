/*
 * Registers a Kodein module that builds the user repository, its API client and its mapper. Every
 * binding is a provider, so each lookup constructs a fresh instance.
 */
package com.telvifen.merchant.user.data.di

import com.telvifen.authtoken.TokenCache
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.auth.data.local.VerificationStateCache
import com.telvifen.merchant.user.data.UserRepositoryImpl
import com.telvifen.merchant.user.data.remote.UserApi
import com.telvifen.merchant.user.data.remote.mapper.RemoteMapper
import com.telvifen.merchant.user.domain.UserRepository
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.network.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object UserDataDI {
    /**
     * Silent overrides are off, so rebinding these types requires an explicit override.
     */
    val module = DI.Module(
        name = "User Data DI",
        allowSilentOverride = false,
    ) {
        // Gets its API and mapper from the providers below. The token, verification and profile
        // dependencies must be bound by other modules.
        bindProvider<UserRepository> {
            UserRepositoryImpl(
                api = instance<UserApi>(),
                mapper = instance<RemoteMapper>(),
                tokenCache = instance<TokenCache>(),
                verificationStateCache = instance<VerificationStateCache>(),
                profileRepository = instance<ProfileRepository>(),
            )
        }

        bindProvider<UserApi> {
            UserApi(
                httpClient = instance<HttpClient>(),
                dispatcher = instance<DataDispatcher>(),
            )
        }

        bindProvider<RemoteMapper> {
            RemoteMapper()
        }
    }
}
