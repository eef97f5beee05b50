/*
 * Builds a Kodein module that binds one shared ApiLogger and then calls setup once for each
 * ApiDomain value, in declaration order.
 */
package com.telvifen.experience.api.di

import com.telvifen.experience.api.configuration.model.ApiDomain
import com.telvifen.experience.api.logging.ApiLogger
import org.kodein.di.DI
import org.kodein.di.bindSingleton

object ApiDI {
    val module = DI.Module("API DI") {
        bindSingleton { ApiLogger() }

        // Register the bindings of every API domain
        ApiDomain.values().forEach { domain ->
            setup(domain)
        }
    }
}
