/*
 * Switches the app's locale at runtime. applyLocale sets the JVM default locale and rewrites the
 * resource configuration of the given context, then of its application context if that is a
 * different object. updateResources picks a path by API level: from Android N it puts the target
 * ahead of the default locale list, and earlier it sets a single locale.
 */
package com.telvifen.merchant.localepreference

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

fun isAtLeastSdkVersion(versionCode: Int): Boolean = Build.VERSION.SDK_INT >= versionCode

fun Context.applyLocale(locale: Locale) {
    updateResources(this, locale)
    val appContext = applicationContext
    // The identity check keeps the same context from being updated twice when applyLocale is
    // called on the application context itself.
    if (appContext !== this) {
        updateResources(appContext, locale)
    }
}

fun Configuration.getLocaleCompat(): Locale =
    if (isAtLeastSdkVersion(Build.VERSION_CODES.N)) {
        locales[0]
    } else {
        locale
    }

private fun updateResources(
    context: Context,
    locale: Locale,
) {
    Locale.setDefault(locale)

    val resources = context.resources
    val currentLocale = resources.configuration.getLocaleCompat()
    // The default locale is set before this check, so it changes even when the resource
    // configuration is left alone.
    if (currentLocale == locale) {
        return
    }
    val config = Configuration(resources.configuration)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setLocaleForApi24(config, locale)
    } else {
        setLocaleForApi21(config, resources, locale)
    }

    resources.updateConfiguration(config, resources.displayMetrics)
}

@Suppress("DEPRECATION")
private fun setLocaleForApi21(
    config: Configuration,
    resources: Resources,
    locale: Locale,
) {
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}

// Puts the target locale first, followed by the remaining default locales.
@RequiresApi(Build.VERSION_CODES.N)
private fun setLocaleForApi24(
    config: Configuration,
    target: Locale,
) {
    // A linked set keeps insertion order and drops duplicates, so a target already among the
    // defaults appears only once, in first place.
    val set = linkedSetOf(target)
    val existingLocales = LocaleList.getDefault()
    for (i in 0 until existingLocales.size()) {
        set.add(existingLocales[i])
    }
    config.setLocales(LocaleList(*set.toTypedArray()))
}
