/*
 * Immutable category record with English and Arabic names, featured flag, sort order and optional
 * icon.
 */
package com.telvifen.product.domain.model

data class Category(
    val id: String,
    val englishName: String,
    val arabicName: String,
    val featured: Boolean,
    val sorting: Int,
    val iconName: String? = null
)
