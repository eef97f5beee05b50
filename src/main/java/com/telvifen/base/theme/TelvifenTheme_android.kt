/*
 * Exposes the default locale's language code, reread on every access.
 */
package com.telvifen.base.theme

import java.util.Locale

val locale: String
    get() = Locale.getDefault().language
