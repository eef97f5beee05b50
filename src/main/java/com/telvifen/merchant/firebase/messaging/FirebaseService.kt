/*
 * Receives push events from Firebase and passes them to handlers supplied by dependency injection.
 * An incoming message goes to each message handler in the order the set returns them; the first
 * handler that returns true ends the handling. If no handler claims the message, the notifier
 * shows a system notification. A new token goes to every token handler.
 */
package com.telvifen.merchant.firebase.messaging

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

internal class FirebaseService : FirebaseMessagingService(), DIAware {
    override val di by closestDI()

    private val tokenHandlers: Set<FirebaseTokenHandler> by instance()
    private val messageHandlers: Set<FirebaseMessageHandler> by instance()
    private val notifier: FirebaseMessagingNotifier by instance()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        for (handler in messageHandlers) {
            if (handler.onMessageReceived(remoteMessage)) {
                return
            }
        }
        notifier.showNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Log.i("FirebaseService", "A new FCM token is generated")
        for (handler in tokenHandlers) {
            handler.onToken(token)
        }
    }
}
