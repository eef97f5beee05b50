// Stand-in for the session-recording SDK's entry point (com.cyvazo.android.core.api.Smartlook):
// the members the app calls, and `instance` to obtain it. Nothing is recorded or sent: the user
// and its properties are kept in memory, start() only marks the session as started, and events
// go to the device log.
package com.cyvazo.android.core.api

import android.util.Log
import com.cyvazo.android.core.api.model.Properties

class Smartlook private constructor() {

    val user = User()

    @Volatile
    private var started = false

    fun start() {
        started = true
    }

    fun trackEvent(name: String, properties: Properties) {
        Log.d("Smartlook", "trackEvent($name, $properties) started=$started")
    }

    class User internal constructor() {
        @Volatile
        var identifier: String? = null
        val properties = Properties()
    }

    companion object {
        @JvmStatic
        val instance: Smartlook by lazy { Smartlook() }
    }
}
