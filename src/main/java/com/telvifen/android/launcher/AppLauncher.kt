/*
 * Opens screens from a Context: either this app's system details settings page, or whatever
 * activity handles VIEW for a given URI.
 */
package com.telvifen.android.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

fun Context.launchAppSettings() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null)
    )
    // Nothing is caught here, so any ActivityNotFoundException reaches the caller.
    startActivity(intent)
}

fun Context.launchNewActivity(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // If no activity can handle the URI, a warning is logged and the error is swallowed.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        "AppLauncher".let { tag ->
            Log.w(tag, "No activity found to handle \"$uri\"")
        }
    }
}
