/*
 * Picks the fallback locale from the build type.
 */
package com.telvifen.merchant.localepreference.domain

import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.utils.BuildInfo

class LocaleDefault(private val buildInfo: BuildInfo) {

    val defaultLocale: Locale
        get() {
            // Debug builds get English and other builds Arabic, checked again on each read.
            return if (buildInfo.isDebug) Locale.English else  Locale.Arabic
        }
}
