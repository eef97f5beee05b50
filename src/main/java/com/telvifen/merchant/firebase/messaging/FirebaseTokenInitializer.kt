/*
 * Fetches the current FCM registration token once and hands it to every registered handler.
 * initialize starts an asynchronous task. If the task succeeds, the token is logged together with
 * the handler class names and then passed to each handler. If the task fails, no handler hears of
 * it.
 */
package com.telvifen.merchant.firebase.messaging

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseTokenInitializer(
    private val messaging: FirebaseMessaging,
    private val tokenHandlers: Set<FirebaseTokenHandler>
) {

    fun initialize() {
        messaging.token.addOnCompleteListener {
            if (it.isSuccessful) {
                val token = it.result
                "Notifying FCM token: $token to [${tokenHandlers.joinToString(", ") { it::class.simpleName.toString() }}]".let {
                    Log.i("TokenInitializer", it)
                }
                // The handlers run in set iteration order on the listener's thread, and a null
                // result makes the !! throw before any handler runs.
                tokenHandlers.forEach { handler ->
                    handler.onToken(token!!)
                }
            }
        }
    }
}
