/*
 * Registers a Kodein module wiring the user-features cache, API, repository and use case; each is
 * a provider, so every lookup builds a new object.
 */
package com.telvifen.merchant.userfeatures.di

import com.telvifen.merchant.userfeatures.domain.UserFeaturesRepository
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.merchant.userfeatures.infrastructure.UserFeaturesRepositoryImpl
import com.telvifen.merchant.userfeatures.infrastructure.api.UserFeaturesApi
import com.telvifen.merchant.userfeatures.infrastructure.local.UserFeaturesCache
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object UserFeaturesDI {
    val module = DI.Module("User Features DI") {
        bindProvider {
            UserFeaturesCache(
                instance()
            )
        }
        // Bound under the repository interface, so lookups of that interface get this
        // implementation, with its three constructor arguments resolved by type.
        bindProvider<UserFeaturesRepository> {
            UserFeaturesRepositoryImpl(
                instance(),
                instance(),
                instance()
            )
        }
        bindProvider {
            UserFeaturesUseCase(
                instance(),
                instance()
            )
        }
        // Binding order here does not matter, because instance() runs only when a provider is
        // invoked.
        bindProvider {
            UserFeaturesApi(
                instance()
            )
        }
    }
}
