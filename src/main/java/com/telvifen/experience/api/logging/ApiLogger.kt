/*
 * Writes each message to Android's debug log under the fixed HttpClient tag.
 */
package com.telvifen.experience.api.logging

import android.util.Log

const val LOG_TAG = "HttpClient"

class ApiLogger {

    fun log(message: String) {
        Log.d(LOG_TAG, message)
    }
}
