/*
 * Registers profile infrastructure in a Kodein module: one shared cache plus a repository
 * assembled from injected dependencies.
 */
package com.telvifen.merchant.profile.infrastructure

import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.profile.infrastructure.local.ProfileCache
import com.telvifen.merchant.user.profile.infrastructure.api.ProfileApi
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object ProfileInfrastructureDI {
    val module = DI.Module("Profile Infrastructure Module") {
        // A singleton binding means every repository built below receives this same ProfileCache
        // instance.
        bindSingleton<ProfileCache> { ProfileCache() }
        // A provider binding builds a fresh repository on each request; untyped instance() calls
        // resolve by constructor parameter types.
        bindProvider<ProfileRepository> {
            ProfileRepositoryImpl(
                ProfileApi(instance()),
                instance(),
                instance(),
                instance(),
                instance<ProfileCache>(),
            )
        }
    }
}
