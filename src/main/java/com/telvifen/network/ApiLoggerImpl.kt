/*
 * Sends Ktor HTTP log lines and errors to Crashlytics, and mirrors them to Logcat under the tag
 * HttpClient only in debug builds.
 */
package com.telvifen.network

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvifen.merchant.utils.BuildInfo

class ApiLoggerImpl(private val buildInfo: BuildInfo, private val crashlytics: FirebaseCrashlytics) : ApiLogger {

    override fun error(cause: Throwable) {
        if (buildInfo.isDebug) Log.e("HttpClient", cause.message, cause)
        // Recorded in every build, not just debug.
        crashlytics.recordException(cause)
    }

    override fun log(message: String) {
        if (buildInfo.isDebug) Log.d("HttpClient", message)
        crashlytics.log(message)
    }
}
