/*
 * Wires the notification center data layer into Kodein: it imports the internal module, then binds
 * the API, a string-keyed disk cache of models, a shared cache and the repository.
 */
package com.telvifen.merchant.notificationcenter.data.di

import com.telvifen.experience.cache.disk.DiskCache
import com.telvifen.merchant.notificationcenter.NotificationCenterRepositoryImpl
import com.telvifen.merchant.notificationcenter.data.local.NotificationCenterCache
import com.telvifen.merchant.notificationcenter.data.local.model.NotificationCenterModel
import com.telvifen.merchant.notificationcenter.data.remote.NotificationCenterApi
import com.telvifen.merchant.notificationcenter.domain.NotificationCenterRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

object NotificationCenterDataDI {

    val module = DI.Module("Notification Center Data DI") {
        import(InternalNotificationCenterDataDI.module)

        bindProvider<NotificationCenterApi> {
            NotificationCenterApi(instance())
        }

        // A provider builds a new DiskCache on each lookup, but the singleton cache below keeps
        // only the one it got when first created.
        bindProvider<DiskCache<String, NotificationCenterModel>> {
            DiskCache(
                null,
                NotificationCenterModel.serializer()
            )
        }

        bindSingleton<NotificationCenterCache> {
            NotificationCenterCache(instance())
        }

        // All five arguments are resolved from the constructor's parameter types, so a missing
        // binding fails at lookup.
        bindProvider<NotificationCenterRepository> {
            NotificationCenterRepositoryImpl(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }

    }

}
