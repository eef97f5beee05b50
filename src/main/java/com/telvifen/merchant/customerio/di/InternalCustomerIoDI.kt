/*
 * Wires Customer.io into Kodein. The client comes from CustomerIoBuilder, a singleton
 * CustomerIoTracking joins the Tracking set, and CustomerIoMessagingHandler is added to both
 * Firebase handler sets. Those set entries resolve the handler through its own provider binding.
 */
package com.telvifen.merchant.customerio.di

import com.telvifen.merchant.customerio.CustomerIoMessagingHandler
import com.telvifen.merchant.customerio.CustomerIoTracking
import com.telvifen.merchant.customerio.NotificationCenterMessagingHandler
import com.telvifen.merchant.firebase.messaging.FirebaseMessageHandler
import com.telvifen.merchant.firebase.messaging.FirebaseTokenHandler
import com.telvifen.merchant.tracking.Tracking
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.inBindSet
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

internal object InternalCustomerIoDI {

    val module = DI.Module(name = "Android CustomerIO") {
        // A provider runs build() again on every resolution, so the singleton CustomerIoTracking
        // keeps whichever client it received first.
        bindProvider {
            CustomerIoBuilder(
                application = instance()
            ).build()
        }

        inBindSet<Tracking> {
            add {
                // The singleton scope means every consumer of the Tracking set shares one
                // CustomerIoTracking.
                singleton {
                    CustomerIoTracking(
                        customerIO = instance(),
                        localeManager = instance(),
                        dispatcher = instance()
                    )
                }
            }
        }

        // NotificationCenterMessagingHandler is bound further down, which works because Kodein
        // resolves instance() only when the provider runs.
        bindProvider {
            CustomerIoMessagingHandler(
                countryPreferenceManager = instance(),
                appTracker = instance(),
                notificationCenterMessagingHandler = instance()
            )
        }

        bindProvider {
            NotificationCenterMessagingHandler(
                appTracker = instance(),
                featureManager = instance(),
                incrementNotificationsToReadCount = instance()
            )
        }

        inBindSet<FirebaseTokenHandler> {
            add {
                // Each set entry delegates to the provider binding above, so the token set and the
                // message set each get a new handler on every retrieval.
                provider { instance<CustomerIoMessagingHandler>() }
            }
        }

        inBindSet<FirebaseMessageHandler> {
            add {
                provider { instance<CustomerIoMessagingHandler>() }
            }
        }
    }
}
