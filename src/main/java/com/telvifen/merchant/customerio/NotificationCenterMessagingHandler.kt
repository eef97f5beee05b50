/*
 * Decides what happens to notification-center pushes passed on by CustomerIoMessagingHandler. With
 * the feature on, Customer.io's service processes the message. Only when that service reports
 * success is the receipt tracked and the unread counter incremented. With the feature off, the
 * message is reported as handled, and nothing is displayed or counted.
 */
package com.telvifen.merchant.customerio

import com.google.firebase.messaging.RemoteMessage
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.notificationcenter.domain.interactors.IncrementNotificationsToReadCountUseCase
import com.telvifen.merchant.tracking.AppTracker
import io.customer.messagingpush.CustomerIOFirebaseMessagingService

class NotificationCenterMessagingHandler(
    private val appTracker: AppTracker,
    private val featureManager: FeatureManager,
    private val incrementNotificationsToReadCount: IncrementNotificationsToReadCountUseCase
) {

    /**
     * Handle the notification center message.
     *
     * When the notification center is enabled, the message is passed to
     * [CustomerIOFirebaseMessagingService]; otherwise it is treated as handled.
     */
    fun handle(messageCountry: String?, remoteMessage: RemoteMessage): Boolean {
        return if (featureManager.isNotificationCenterEnabled) {
            val isMessageHandled = CustomerIOFirebaseMessagingService.onMessageReceived(remoteMessage)

            if (isMessageHandled) {
                appTracker.trackNotificationCenterMessageReceived(messageCountry, remoteMessage)
                incrementNotificationsToReadCount()
            }

            isMessageHandled
        } else {
            // Returning true marks the message handled, so false can only come from the
            // Customer.io service declining it.
            true
        }
    }
}
