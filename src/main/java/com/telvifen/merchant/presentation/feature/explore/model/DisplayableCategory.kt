/*
 * Immutable display model for one category, holding its shown name, icon, deprecated search text
 * and an id. The id defaults to empty when the caller does not supply it.
 */
package com.telvifen.merchant.presentation.feature.explore.model

import com.telvifen.product.model.CategoryIcon

data class DisplayableCategory(
    val displayName: String,
    @Deprecated(
        message = "Using Category Name for search is gonna be useless with Id query support",
        replaceWith = ReplaceWith("DisplayableCategory.id when featureManager.isNewCategoriesTabEnabled() is true")
    )
    val categorySearchText: String,
    val icon: CategoryIcon,
    val id: String = ""
)
