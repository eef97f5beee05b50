/*
 * Converts domain categories into DisplayableCategory trees, using the English name for
 * Locale.English and the Arabic name for every other locale. A plain Category maps to a node with
 * no children. A TreeNode recurses through its children, and every child list opens with an "all"
 * entry for its parent.
 */
package com.telvifen.merchant.presentation.feature.categories.model

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode
import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.presentation.feature.categories.CategoriesStringProvider

internal fun Category.transform(locale: Locale): DisplayableCategory {
    return DisplayableCategory(
        id = this.categoryId,
        name = if(locale == Locale.English) this.englishName else this.arabicName,
        subCategories = emptyList()
    )
}

internal fun TreeNode<Category>.transform(
    locale: Locale,
    stringProvider: CategoriesStringProvider
): DisplayableCategory {
    return DisplayableCategory(
        id = this.data.categoryId,
        name = if(locale == Locale.English) this.data.englishName else this.data.arabicName,
        subCategories = buildList {
            // For node A with children B and C this gives [all(A), B, C], where B and C each open
            // with their own all entry, while a leaf gives only [all(leaf)].
            add(stringProvider.allCategoriesItem(this@transform.data.categoryId))
            addAll(this@transform.children.transform(locale, stringProvider))
        }
    )
}

private fun List<TreeNode<Category>>.transform(
    locale: Locale,
    stringProvider: CategoriesStringProvider
): List<DisplayableCategory> {
    return this.map {
        it.transform(locale, stringProvider)
    }
}

// Leading "all" entry that stands for the parent category itself.
private fun CategoriesStringProvider.allCategoriesItem(categoryId: String): DisplayableCategory {
    // The entry holds one child with the same id and name, and that inner copy has no children.
    return DisplayableCategory(
        id = categoryId,
        name = all,
        subCategories = listOf(
            DisplayableCategory(
                id = categoryId,
                name = all,
                subCategories = emptyList()
            )
        )
    )
}
