// Stand-in for Firebase Cloud Messaging's service base class
// (com.google.firebase.messaging.FirebaseMessagingService): an android.app.Service whose
// onMessageReceived / onNewToken the app overrides. Nothing delivers messages here; callers
// (tests, the launcher) call these members directly.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    /** A push message arrived. */
    open fun onMessageReceived(message: RemoteMessage) {}

    /** A new registration token was made. */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
