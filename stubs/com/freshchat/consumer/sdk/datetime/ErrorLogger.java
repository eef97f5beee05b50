// Stand-in for Freshchat's error logger, called by the bundled datetime helpers
// (com.freshchat.consumer.sdk.datetime): writes to the device log only.
package com.freshchat.consumer.sdk.datetime;

import android.util.Log;

final class ErrorLogger {

    private ErrorLogger() {
    }

    static void logException(Exception e) {
        Log.e("FRESHCHAT", "Exception", e);
    }
}
