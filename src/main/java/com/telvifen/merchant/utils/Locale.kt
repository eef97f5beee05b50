/*
 * Two-value language enum, deprecated in favour of another Locale type.
 */
package com.telvifen.merchant.utils

@Deprecated("Use [com.telvifen.merchant.localepreference.domain.model.Locale] instead")
enum class Locale {
    ENGLISH,
    ARABIC
}
