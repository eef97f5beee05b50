/*
 * Registers the authentication feature's objects in a Kodein DI module. Singleton bindings are
 * built once per container and shared by everything that resolves them. Provider bindings build a
 * new object on every lookup. Dependencies this module does not bind itself, such as TokenCache
 * and settings, are resolved from the rest of the container.
 */
package com.telvifen.authentication

import com.telvifen.authentication.api.ApiToModelMapper
import com.telvifen.authentication.api.HttpClientAuthApi
import com.telvifen.authentication.api.HttpClientWalletAuthApi
import com.telvifen.authentication.api.UsersApi
import com.telvifen.authentication.api.WalletAuthApi
import com.telvifen.authentication.cache.AuthCredentialCache
import com.telvifen.authentication.cache.WalletAuthCache
import com.telvifen.authtoken.TokenCache
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

object AuthenticationDI {

    val module = DI.Module("Authentication Module") {

        // Both constructor arguments are resolved by inferring their types from the
        // HttpClientAuthApi constructor.
        bindSingleton { HttpClientAuthApi(instance(), instance()) }

        bindProvider {
            UsersApi(
                httpClient = instance<HttpClientAuthApi>(),
                tokenCache = instance<TokenCache>(),
                mapper = instance<ApiToModelMapper>()
            )
        }

        bind<WalletAuthApi>() with singleton {
            // This client is created inline rather than bound, so only this WalletAuthApi uses it.
            val httpClientWalletAuthApi = HttpClientWalletAuthApi(instance())
            WalletAuthApi(httpClientWalletAuthApi)
        }

        bindProvider {
            WalletAuthRepository(
                api = instance(),
                cache = instance()
            )
        }

        // Because this is a singleton, every provider-built object that asks for a WalletAuthCache
        // receives this same instance and therefore shares its state.
        bindSingleton { WalletAuthCache() }

        bind<AuthenticationUseCase>() with singleton {
            AuthenticationUseCase(
                authenticationRepository = instance(),
                userRepository = instance(),
                countriesRepository = instance(),
                categoriesRepository = instance(),
                profileRepository = instance()
            )
        }

        bindProvider {
            AuthenticationRepository(
                usersApi = instance(),
                authCredentialCache = instance(),
                userFeaturesCache = instance(),
                verificationStateCache = instance(),
                optInCache = instance(),
                walletAuthCache = instance()
            )
        }

        // Each resolution creates a new AuthCredentialCache around the injected settings.
        bind<AuthCredentialCache>() with provider { AuthCredentialCache(settings = instance()) }

        bindProvider { ApiToModelMapper() }

    }

}
