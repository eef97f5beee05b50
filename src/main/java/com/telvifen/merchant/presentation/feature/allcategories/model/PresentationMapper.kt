/*
 * Converts a domain category tree into display categories, picking English or Arabic names by
 * locale and recursing through every child level.
 */
package com.telvifen.merchant.presentation.feature.allcategories.model

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode
import com.telvifen.merchant.utils.Locale

/**
 * Each root is mapped on its own; an empty list gives an empty list, which also ends the recursion
 * at leaves.
 */
fun List<TreeNode<Category>>.transform(locale: Locale): List<DisplayableCategory> {
    return this.map { categoryTree -> categoryTree.transform(locale) }
}

private fun TreeNode<Category>.transform(locale: Locale): DisplayableCategory {
    return DisplayableCategory(
        id = this.data.categoryId,
        name = if (locale == Locale.ENGLISH) this.data.englishName else this.data.arabicName,
        iconUrl = this.data.iconUrl,
        subCategories = this.children.transform(locale)
    )
}
