// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage):
// the members the app reads, built from a Bundle. Bundle layout of this stand-in: the keys
// "notification.title" / "notification.body" make the notification part; every other String
// entry is a data entry.
package com.google.firebase.messaging

import android.content.Intent
import android.os.Bundle

class RemoteMessage(bundle: Bundle) {

    private val bundle = Bundle(bundle)

    /** The data entries: every String value of the bundle outside the notification keys. */
    val data: Map<String, String> by lazy {
        bundle.keySet()
            .filter { !it.startsWith(NOTIFICATION_PREFIX) }
            .mapNotNull { key -> (bundle.get(key) as? String)?.let { key to it } }
            .toMap()
    }

    /** The notification part, or null when the bundle has neither a title nor a body. */
    val notification: Notification? by lazy {
        val title = bundle.getString(TITLE_KEY)
        val body = bundle.getString(BODY_KEY)
        if (title == null && body == null) null else Notification(title, body)
    }

    /** An Intent whose extras are the message's bundle. */
    fun toIntent(): Intent = Intent().putExtras(bundle)

    class Notification internal constructor(val title: String?, val body: String?)

    companion object {
        private const val NOTIFICATION_PREFIX = "notification."
        const val TITLE_KEY = NOTIFICATION_PREFIX + "title"
        const val BODY_KEY = NOTIFICATION_PREFIX + "body"
    }
}
