package com.telvifen.merchant.categories.infrastructure.api.model

import kotlinx.serialization.Serializable

/**
 * DTO for Category API response with parent-child relationship
 */
@Serializable
data class ApiCategory(
    val englishName: String,
    val arabicName: String,
    val categoryId: String,
    val featured: Boolean = false,
    val sorting: Int = 0,
    val icon: String? = null,
    val children: List<ApiCategory> = emptyList()
)
