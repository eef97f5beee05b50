package com.telvifen.base

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts [activity], handing it [bundle] as extras.
 */
fun Context.goToScreen(activity: Class<*>, bundle: Bundle? = null) {
    startActivity(Intent(this, activity).apply { bundle?.let(::putExtras) })
}

/**
 * Starts [activity] as the only screen of a new task.
 */
fun Context.goToScreenAndClearTask(activity: Class<*>, bundle: Bundle? = null) {
    startActivity(
        Intent(this, activity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            bundle?.let(::putExtras)
        }
    )
}
