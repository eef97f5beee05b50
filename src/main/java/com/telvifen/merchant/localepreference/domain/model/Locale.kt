/*
 * The two app locales with their language codes, serializable so they can be stored.
 */
package com.telvifen.merchant.localepreference.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class Locale(val value: String) {
    English("en"),
    Arabic("ar");
}
