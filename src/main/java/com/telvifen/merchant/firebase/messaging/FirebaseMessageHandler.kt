/*
 * Lets any module claim an incoming push message; returning true stops further handling.
 */
package com.telvifen.merchant.firebase.messaging

import com.google.firebase.messaging.RemoteMessage

interface FirebaseMessageHandler {
    fun onMessageReceived(remoteMessage: RemoteMessage): Boolean
}
