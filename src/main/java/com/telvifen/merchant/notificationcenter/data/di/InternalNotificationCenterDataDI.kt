/*
 * Kodein module that supplies NotificationManager instances, resolving its constructor argument
 * from the container.
 */
package com.telvifen.merchant.notificationcenter.data.di

import com.telvifen.merchant.notificationcenter.data.local.NotificationManager
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

internal object InternalNotificationCenterDataDI {

    val module = DI.Module("Internal Notification Center Data DI") {
        // bindProvider creates a fresh NotificationManager on every retrieval rather than sharing
        // one instance.
        bindProvider { NotificationManager(instance()) }
    }
}
