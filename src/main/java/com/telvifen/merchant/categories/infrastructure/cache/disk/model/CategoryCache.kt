/*
 * Serializable form of one category; every field has a default, so stored entries missing a field
 * still decode.
 */
package com.telvifen.merchant.categories.infrastructure.cache.disk.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryCache(
    val englishName: String = "",
    val arabicName: String = "",
    val categoryId: String = "",
    val icon: String = "",
    val sorting: Int = 0,
    val featured: Boolean = false,
)
