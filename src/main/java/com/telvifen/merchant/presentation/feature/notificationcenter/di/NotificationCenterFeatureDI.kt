/*
 * Declares a Kodein module that registers the notification center presenters as providers. Each
 * binding calls a presenter constructor and fills every argument with instance(), so the container
 * looks up each dependency by type from bindings defined elsewhere.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.di

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.button.NotificationCenterButtonPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.NotificationCenterMerchantProductUpdatesPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.NotificationCenterPlatformProductUpdatesPresenter
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

object NotificationCenterFeatureDI {

    /**
     * The module does nothing by itself. It must be imported into a DI container that also binds
     * every type requested below, or resolution fails when a presenter is first requested.
     */
    val module = DI.Module("Notification Center Feature DI") {

        // bindProvider runs this block on every request, so each caller gets a new presenter and
        // no presenter state is shared.
        bindProvider {
            // Each instance() is typed by the constructor parameter in its position, and no tags
            // are used.
            NotificationCenterButtonPresenter(
                instance(),
                instance(),
                instance()
            ) 
        }

        bindProvider {
            NotificationCenterMerchantProductUpdatesPresenter(
                instance(),
                instance(),
                instance(),
                instance(),
            )
        }

        bindProvider {
            NotificationCenterPlatformProductUpdatesPresenter(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
            )
        }

        bindProvider {
            NotificationCenterProductSuggestionPresenter(
                instance(),
                instance()
            )
        }

        bindProvider {
            // This presenter needs seven resolved dependencies, more than any other binding here.
            NotificationCenterPresenter(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }

    }
}
