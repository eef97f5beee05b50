/*
 * Builds analytics parameter maps for category selection, expansion and exploration, and sends
 * them through AppTracker. Each tracking extension looks up the category by id in the list it is
 * given and sends nothing when no entry matches. The lookup searches only that list, not nested
 * subcategories.
 */
package com.telvifen.merchant.presentation.feature.allcategories.tracking

import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

internal object AllCategoriesTracking {
    /**
     * The level is sent as a string because every value in the map is a string.
     */
    fun categorySelected(name: String, level: Int, id: String): Map<String, String> =
        mapOf(
            "category_name" to name,
            "category_level" to level.toString(),
            "category_id" to id,
        )

    /**
     * Reuses the three selection keys and adds the child count, so the map has four entries; for
     * example, three children give subCategoriesCount "3".
     */
    fun categoryExpanded(name: String, level: Int, id: String, subCategoriesCount: Int): Map<String, String> {
        return categorySelected(name, level, id).toMutableMap()
            .apply { this["subCategoriesCount"] = subCategoriesCount.toString() }
    }

    fun categoryExplore(name: String, level: Int, id: String, subCategoriesCount: Int): Map<String, String> =
        categoryExpanded(name, level, id, subCategoriesCount)
}

internal fun AppTracker.trackCategorySelected(
    categoryId: String,
    level: Int,
    categories: List<DisplayableCategory>
) {
    // If ids repeat, the first match is the one tracked.
    val category = categories.firstOrNull { it.id == categoryId }
    if (category != null) {
        trackEvent(
            Event.COMMERCIAL_CATEGORY_SELECTED,
            AllCategoriesTracking.categorySelected(
                category.name,
                level,
                category.id
            )
        )
    }
}

internal fun AppTracker.trackExpandedCategory(
    subCategoryId: String,
    categories: List<DisplayableCategory>
) {
    val subCategory = categories.firstOrNull { it.id == subCategoryId }
    if (subCategory != null) {
        // Expansion events always report level 2, whatever depth the list came from.
        trackEvent(
            Event.COMMERCIAL_CATEGORY_EXPANDED,
            AllCategoriesTracking.categoryExpanded(
                subCategory.name,
                2,
                subCategory.id,
                subCategory.subCategories.size
            )
        )
    }
}

internal fun AppTracker.trackExploreCategorySelected(
    subCategoryId: String,
    categories: List<DisplayableCategory>,
    level: Int
) {
    val subCategory = categories.firstOrNull { it.id == subCategoryId }
    if (subCategory != null) {
        // Here the caller supplies the level, unlike the expansion event.
        trackEvent(
            Event.COMMERCIAL_CATEGORY_EXPLORE,
            AllCategoriesTracking.categoryExpanded(
                subCategory.name,
                level,
                subCategory.id,
                subCategory.subCategories.size
            )
        )
    }
}
