package com.telvifen.merchant.dukan.domain.entity

/**
 * A localized string with both English and Arabic variants.
 */
data class LocalizedString(
    val en: String,
    val ar: String,
)
