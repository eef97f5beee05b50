/*
 * Declares a Kodein module that wires the network layer's objects and imports the experience API
 * bindings. Bindings resolve lazily when first requested, so their order here does not matter;
 * providers build a fresh object on every request, while singletons are built once per container.
 */
package com.telvifen.network.di

import com.telvifen.authtoken.TokenCache
import com.telvifen.network.ApiExceptionMonitor
import com.telvifen.network.AuthenticationExceptionReactor
import com.telvifen.network.AuthorizationHandler
import com.telvifen.network.DateProvider
import com.telvifen.network.HttpClient
import com.telvifen.network.ImageUrlProvider
import com.telvifen.network.dependencies.NetworkDependencies
import com.telvifen.network.provideKtorClientEngine
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object NetworkDI {
  val module =
    DI.Module("Network Module") {
      import(ExperienceApiDI.module)

      bindProvider {
        DateProvider()
      }

      // Each resolution builds a new handler, but the reactor it receives is always this module's
      // single instance.
      bindProvider {
        val authenticationExceptionReactor: AuthenticationExceptionReactor = instance()
        val tokenCache: TokenCache = instance()
        AuthorizationHandler(authenticationExceptionReactor, tokenCache)
      }

      bindProvider {
        provideKtorClientEngine()
      }

      // Built once, so the provider-bound engine and authorization handler it requests are created
      // a single time and kept for the client's life.
      bindSingleton {
        HttpClient(
          authorizationHandler = instance(),
          urlProvider = instance(),
          clientEngine = instance(),
          apiLogger = instance<NetworkDependencies>().apiLogger(),
          apiExceptionMonitor = instance(),
          buildInfo = instance(),
          deviceInfoRepository = instance(),
          tokenCache = instance(),
          countryPreferenceManager = instance(),
          appTracker = instance(),
        )
      }

      bindSingleton { ApiExceptionMonitor() }

      bindSingleton { AuthenticationExceptionReactor() }

      bindSingleton {
        ImageUrlProvider(buildInfo = instance())
      }
    }
}
