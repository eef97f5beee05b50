package com.telvifen.merchant.notificationcenter.data.local

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The system notifications the app has posted.
 */
class NotificationManager(private val context: Context) {
    fun clearAll() {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
