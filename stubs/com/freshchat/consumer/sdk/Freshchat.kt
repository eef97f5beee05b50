// Stand-in for the Freshchat SDK's entry point (com.freshchat.consumer.sdk.Freshchat): the members
// the app calls. There is no chat service here: the user, its restore id and the push token are
// kept in memory; identifying a user without a restore id makes one and announces it with the
// local broadcast "com.freshchat.consumer.sdk.UserRestoreIdGenerated" (LocalBroadcastManager,
// in-process). Conversations cannot be shown; push messages are only logged. Nothing leaves the
// machine. A message counts as a Freshchat one when its data has "source" = "freshchat".
package com.freshchat.consumer.sdk

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID

class Freshchat private constructor(private val context: Context) {

    @Volatile
    private var config: FreshchatConfig? = null

    @Volatile
    private var currentUser = FreshchatUser()

    @Volatile
    private var pushToken: String? = null

    var webviewListener: FreshchatWebViewListener? = null

    /** A copy of the current user; change it and hand it back with setUser. */
    val user: FreshchatUser
        get() = currentUser.copy()

    fun init(config: FreshchatConfig) {
        this.config = config
    }

    @Throws(MethodNotAllowedException::class)
    fun setUser(user: FreshchatUser) {
        if (config == null) throw MethodNotAllowedException("Freshchat.init must be called before setUser")
        currentUser = user.copy()
    }

    fun identifyUser(externalId: String, restoreId: String?) {
        val user = currentUser.copy()
        user.externalId = externalId
        val generated = restoreId.isNullOrBlank()
        user.restoreId = if (generated) UUID.randomUUID().toString() else restoreId
        currentUser = user
        if (generated) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_USER_RESTORE_ID_GENERATED))
        }
    }

    fun setPushRegistrationToken(token: String) {
        pushToken = token
    }

    companion object {
        private const val TAG = "Freshchat"
        private const val ACTION_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated"

        @Volatile
        private var instance: Freshchat? = null

        @JvmStatic
        fun getInstance(context: Context): Freshchat =
            instance ?: synchronized(this) {
                instance ?: Freshchat(context.applicationContext ?: context).also { instance = it }
            }

        @JvmStatic
        fun notifyAppLocaleChange(context: Context) {
            Log.d(TAG, "notifyAppLocaleChange")
        }

        @JvmStatic
        fun resetUser(context: Context) {
            getInstance(context).currentUser = FreshchatUser()
        }

        @JvmStatic
        fun showConversations(context: Context) {
            Log.i(TAG, "showConversations: no chat service here")
        }

        @JvmStatic
        fun isFreshchatNotification(message: RemoteMessage): Boolean = message.data["source"] == "freshchat"

        @JvmStatic
        fun handleFcmMessage(context: Context, message: RemoteMessage) {
            Log.i(TAG, "handleFcmMessage: ${message.data}")
        }
    }
}
