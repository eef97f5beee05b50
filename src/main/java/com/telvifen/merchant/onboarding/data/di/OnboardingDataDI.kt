/*
 * Registers the onboarding data layer in a Kodein module, wiring settings into the cache, and the
 * cache and user repository into the repository.
 */
package com.telvifen.merchant.onboarding.data.di

import com.telvifen.merchant.onboarding.data.OnboardingRepositoryImpl
import com.telvifen.merchant.onboarding.data.local.OnboardingCache
import com.telvifen.merchant.onboarding.domain.OnboardingRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object OnboardingDataDI {
    val module = DI.Module(name = "Onboarding Data DI") {
        // bindProvider creates a new instance on every lookup, so each repository gets its own
        // cache object.
        bindProvider {
            OnboardingCache(
                settings = instance()
            )
        }

        bindProvider<OnboardingRepository> {
            OnboardingRepositoryImpl(
                cache = instance(),
                userRepository = instance()
            )
        }
    }
}
