/*
 * Display node for a category: its id, its locale-resolved name and its child nodes.
 */
package com.telvifen.merchant.presentation.feature.categories.model

data class DisplayableCategory(
    val id: String,
    val name: String,
    val subCategories: List<DisplayableCategory>
)
