/*
 * Display-ready category tree node with a localized name and nested subcategories.
 */
package com.telvifen.merchant.presentation.feature.allcategories.model

data class DisplayableCategory(
    val id: String,
    val name: String,
    val iconUrl: String,
    val subCategories: List<DisplayableCategory>
)
