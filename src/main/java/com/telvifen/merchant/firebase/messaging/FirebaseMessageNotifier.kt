/*
 * Shows a system notification for a push message that no handler claimed. It first records a
 * received-notification event, then takes the title and body from the notification payload, or
 * from the message data when there is no payload, and uses default text for missing values. The
 * private overload broadcasts the text, builds a notification that opens the configured activity,
 * makes sure the channel exists and posts the notification.
 */
package com.telvifen.merchant.firebase.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.telvifen.merchant.MessageBroadcaster
import com.telvifen.merchant.common.firebase.R
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event
import com.telvifen.merchant.tracking.EventProperty
import com.telvifen.merchant.tracking.Extra
import com.telvifen.merchant.tracking.Property

/**
 * Used when a message carries no body; DEFAULT_TITLE below does the same for a missing title.
 */
private const val DEFAULT_BODY = "Open Telvifen merchant app"
private const val DEFAULT_TITLE = "Telvifen"

internal class FirebaseMessagingNotifier(
    private val context: Context,
    private val appTracker: AppTracker,
    private val messageBroadcaster: MessageBroadcaster,
    private val notificationIntentActivity: NotificationIntentActivity,
) {

    fun showNotification(remoteMessage: RemoteMessage) {
        appTracker.trackEvent(
            Event.NOTIFICATION,
            mapOf(
                Property.EVENT.toString() to EventProperty.RECEIVED,
                Property.CASE.toString() to "internal"
            )
        )

        // Check if message contains a notification payload.
        if (remoteMessage.notification == null) {
            // A data-only message reads "body" and "title" from the intent extras; if there are no
            // extras at all, no notification is shown.
            remoteMessage.toIntent().extras?.let {
                showNotification(
                    it.getString("body", DEFAULT_BODY),
                    it.getString("title", DEFAULT_TITLE)
                )
            }

        } else {
            // A notification payload is used when present, and each null field falls back to its
            // default.
            showNotification(
                remoteMessage.notification?.body ?: DEFAULT_BODY,
                remoteMessage.notification?.title ?: DEFAULT_TITLE
            )
        }
    }

    private fun showNotification(messageBody: String, messageTitle: String) {
        // The text is broadcast on every call, before the system notification is built.
        messageBroadcaster.broadcastMessage(messageTitle, messageBody)

        // CLEAR_TOP brings an existing instance of the activity to the top instead of stacking a
        // new one, and the extra marks the launch as coming from a notification.
        val intent = Intent(context, notificationIntentActivity.get()).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(Extra.FROM.toString(), "notification")
        }

        // FLAG_IMMUTABLE only exists from API 23 (M), so older devices get a one-shot intent
        // instead.
        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT else PendingIntent.FLAG_IMMUTABLE
        // Request code 0 is used on every call, so the system can return the same pending intent
        // each time; the extras never change, so every tap leads to the same screen.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, pendingIntentFlags)

        val notificationColor = ContextCompat.getColor(context, R.color.notification)
        // Each notification goes to one channel whose id is the package name.
        val channelId = context.packageName
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(notificationColor)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelName =
            "${context.applicationInfo.loadLabel(context.packageManager)} Notifications"

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so doing it on every
            // notification is allowed.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Notification id 0 is fixed, so each new notification replaces the one shown before it.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
