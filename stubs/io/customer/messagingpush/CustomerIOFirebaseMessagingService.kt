// Stand-in for Customer.io's push handler (io.customer.messagingpush.CustomerIOFirebaseMessagingService):
// the static members the app calls. A message is Customer.io's when its data has the
// "CIO-Delivery-ID" and "CIO-Delivery-Token" keys; such a message is taken (true) and logged, no
// notification is shown and no delivery is reported. The push token is kept in memory only.
package io.customer.messagingpush

import android.util.Log
import com.google.firebase.messaging.RemoteMessage

class CustomerIOFirebaseMessagingService private constructor() {

    companion object {
        private const val TAG = "CustomerIOPush"

        @Volatile
        private var token: String? = null

        /** True when the message is Customer.io's and was taken here. */
        @JvmStatic
        fun onMessageReceived(remoteMessage: RemoteMessage): Boolean {
            val data = remoteMessage.data
            val isCustomerIo = data.containsKey("CIO-Delivery-ID") && data.containsKey("CIO-Delivery-Token")
            if (isCustomerIo) Log.i(TAG, "Customer.io message taken: ${data["CIO-Delivery-ID"]}")
            return isCustomerIo
        }

        @JvmStatic
        fun onNewToken(token: String) {
            this.token = token
        }
    }
}
