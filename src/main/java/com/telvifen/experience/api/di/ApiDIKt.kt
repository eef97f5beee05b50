/*
 * Registers Kodein bindings for one API domain, each tagged with that domain so separate domains
 * get separate clients and configs.
 */
@file:JvmName("ApiDIKt")

package com.telvifen.experience.api.di

import com.telvifen.experience.api.HttpClientProvider
import com.telvifen.experience.api.configuration.provideApiConfig
import com.telvifen.experience.api.configuration.model.ApiConfig
import com.telvifen.experience.api.configuration.model.ApiDomain
import com.telvifen.experience.api.configuration.model.AppInfo
import io.ktor.client.HttpClient
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

internal fun DI.Builder.setup(apiDomain: ApiDomain) {
    // Built once per tag on first retrieval, by asking the same-tagged provider for a client.
    bindSingleton<HttpClient>(tag = apiDomain) {
        instance<HttpClientProvider>(tag = apiDomain).provide()
    }
    bindProvider<HttpClientProvider>(tag = apiDomain) {
        // A fresh provider is built on each lookup; only its second argument is resolved by domain
        // tag.
        HttpClientProvider(
            instance(),
            instance(tag = apiDomain),
            instance(),
            instance(),
            instance()
        )
    }
    bindProvider<ApiConfig>(tag = apiDomain) {
        // Requires an untagged AppInfo binding, whose development-mode flag is passed along with
        // the domain.
        provideApiConfig(apiDomain, instance<AppInfo>().isDevelopmentMode)
    }
}
