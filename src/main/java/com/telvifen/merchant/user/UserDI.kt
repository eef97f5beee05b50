/*
 * Registers Kodein bindings for the user feature: a Settings-backed cache feeding the user
 * repository, and a Settings-backed properties cache feeding the properties manager.
 */
package com.telvifen.merchant.user

import com.telvifen.merchant.persistence.Settings
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.infrastructure.UserCache
import com.telvifen.merchant.user.infrastructure.UserCacheImpl
import com.telvifen.merchant.user.infrastructure.UserRepositoryImpl
import com.telvifen.merchant.user.properties.UserPropertiesCache
import com.telvifen.merchant.user.properties.UserPropertiesManager
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

object UserDI {

    val module = DI.Module("User Module") {

        // A provider builds a new UserCacheImpl on each request, but the singleton repository
        // resolves it only once and keeps that instance.
        bind<UserCache>() with provider {
            UserCacheImpl(instance<Settings>())
        }

        bind<UserRepository>() with singleton {
            UserRepositoryImpl(instance<UserCache>(), instance<AppTracker>())
        }

        // Singletons are built lazily on first retrieval, so this binding can come before the
        // UserPropertiesCache binding it depends on.
        bind<UserPropertiesManager>() with singleton {
            UserPropertiesManager(instance<UserPropertiesCache>())
        }

        bind<UserPropertiesCache>() with singleton {
            UserPropertiesCache(instance<Settings>())
        }
    }
}
