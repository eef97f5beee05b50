// Stand-in for Freshchat's debug logger, called by the bundled datetime helpers
// (com.freshchat.consumer.sdk.datetime): writes to the device log only.
package com.freshchat.consumer.sdk.datetime;

import android.util.Log;

final class DebugLogger {

    private DebugLogger() {
    }

    static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
