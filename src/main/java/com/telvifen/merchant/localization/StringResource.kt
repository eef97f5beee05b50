package com.telvifen.merchant.localization

/**
 * Pairs an optional literal string with an optional StringsResource key, both null by default.
 */
data class StringResource(
    val string: String? = null,
    val stringsResource: StringsResource? = null
)
