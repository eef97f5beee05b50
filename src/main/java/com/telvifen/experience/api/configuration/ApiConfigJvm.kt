/*
 * Picks the backend configuration for a domain and mode, and a set telvifen.api.url system
 * property makes every domain use a Custom configuration parsed from that URL.
 */
@file:JvmName("ApiConfigJvm")

package com.telvifen.experience.api.configuration

import com.telvifen.experience.api.configuration.model.ApiConfig
import com.telvifen.experience.api.configuration.model.ApiDomain
import io.ktor.http.Url

internal fun provideApiConfig(
    apiDomain: ApiDomain,
    isDevelopmentMode: Boolean
): ApiConfig {
    // A backend set by the system property replaces the domain's own hosts.
    System.getProperty("telvifen.api.url")?.let { return ApiConfig.Custom(Url(it)) }
    // Development mode selects the domain's Development object; otherwise its Production object is
    // returned.
    return when (apiDomain) {
        ApiDomain.Admin -> TODO("Not implemented")
        ApiDomain.Merchant -> if (isDevelopmentMode) ApiConfig.Merchant.Development else ApiConfig.Merchant.Production
        ApiDomain.Dukan -> if (isDevelopmentMode) ApiConfig.Dukan.Development else ApiConfig.Dukan.Production
    }
}
