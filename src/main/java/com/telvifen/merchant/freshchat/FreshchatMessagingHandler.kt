/*
 * Routes Firebase push traffic to Freshchat: messages the SDK recognises as its own are tracked
 * and passed to it, and new FCM tokens are registered with it.
 */
package com.telvifen.merchant.freshchat

import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.RemoteMessage
import com.telvifen.merchant.firebase.messaging.FirebaseMessageHandler
import com.telvifen.merchant.firebase.messaging.FirebaseTokenHandler
import com.telvifen.merchant.freshchat.tracking.trackMessageReceived
import com.telvifen.merchant.tracking.AppTracker

class FreshchatMessagingHandler(
    private val context: Context,
    private val freshchat: Freshchat,
    private val appTracker: AppTracker,
) : FirebaseTokenHandler, FirebaseMessageHandler {

    /**
     * Returns true only for Freshchat notifications, after tracking them and passing them to the
     * SDK; any other message returns false without being touched.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage): Boolean {
        return if (Freshchat.isFreshchatNotification(remoteMessage)) {
            appTracker.trackMessageReceived()
            Freshchat.handleFcmMessage(context, remoteMessage)
            true
        } else {
            false
        }
    }

    override fun onToken(token: String) {
        freshchat.setPushRegistrationToken(token)
    }
}
