/*
 * Routes incoming Firebase push messages that carry Customer.io delivery keys. Each such message
 * is tracked first. It is then handled in one of three ways: it is treated as handled without
 * display if it targets another country, passed to the notification-center handler if flagged, or
 * otherwise handed to the Customer.io Firebase service. Messages without those keys return false,
 * meaning they are not handled here. New tokens are forwarded to the Customer.io service.
 */
package com.telvifen.merchant.customerio

import com.google.firebase.messaging.RemoteMessage
import com.telvifen.merchant.country.preferences.CountryPreferenceManager
import com.telvifen.merchant.firebase.messaging.FirebaseMessageHandler
import com.telvifen.merchant.firebase.messaging.FirebaseTokenHandler
import com.telvifen.merchant.tracking.AppTracker
import io.customer.messagingpush.CustomerIOFirebaseMessagingService

class CustomerIoMessagingHandler(
    private val countryPreferenceManager: CountryPreferenceManager,
    private val appTracker: AppTracker,
    private val notificationCenterMessagingHandler: NotificationCenterMessagingHandler
) : FirebaseTokenHandler, FirebaseMessageHandler {

    private fun handleCustomerIoMessage(remoteMessage: RemoteMessage): Boolean {
        val messageCountry = remoteMessage.data[COUNTRY_KEY]
        val currentCountryCode = countryPreferenceManager.getCurrentCountry()?.isoCode3

        // Tracking runs before the country check, so messages that are dropped are still recorded.
        appTracker.trackPushNotificationReceived(messageCountry)

        return when {
            // A tagged message whose country differs from the current one counts as handled and is
            // not shown; with country "EGY" and current "SAU" this returns true. The same happens
            // when no current country is set, because null never equals a tag. Messages without a
            // tag fall through.
            messageCountry != null && messageCountry != currentCountryCode -> true
            remoteMessage.isNotificationCenterMessage() -> notificationCenterMessagingHandler.handle(messageCountry, remoteMessage)
            else -> CustomerIOFirebaseMessagingService.onMessageReceived(remoteMessage)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage): Boolean {
        return if (remoteMessage.isCustomerIoMessage()) {
            handleCustomerIoMessage(remoteMessage)
        } else {
            false
        }
    }

    override fun onToken(token: String) {
        CustomerIOFirebaseMessagingService.onNewToken(token)
    }
}
