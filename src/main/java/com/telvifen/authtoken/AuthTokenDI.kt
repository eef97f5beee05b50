/*
 * Registers TokenCache in a Kodein module as one shared singleton.
 */
package com.telvifen.authtoken

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object AuthTokenDI {
    val module: DI.Module = DI.Module("Auth Token Module") {
        bind<TokenCache>() with singleton {
            // instance() resolves the Settings dependency from the container.
            TokenCache(instance())
        }
    }
}
