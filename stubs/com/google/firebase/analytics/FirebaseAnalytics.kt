// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): the members
// the app calls. Events and user properties go to the device log (logcat) only; nothing leaves
// the machine.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun setUserId(id: String?) {
        Log.d(TAG, "setUserId($id)")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.d(TAG, "setUserProperty($name, $value)")
    }

    fun logEvent(name: String, params: Bundle?) {
        val args = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" }
        Log.d(TAG, "logEvent($name, {${args.orEmpty()}})")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
