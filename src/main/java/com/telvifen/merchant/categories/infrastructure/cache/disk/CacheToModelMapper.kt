/*
 * Converts category trees between the domain model and the serializable disk-cache model in both
 * directions. The two private functions map one node's fields, renaming iconUrl to icon and back;
 * the two public ones apply them to every node and recurse through the children.
 */
package com.telvifen.merchant.categories.infrastructure.cache.disk

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode
import com.telvifen.merchant.categories.infrastructure.cache.disk.model.CategoryCache
import com.telvifen.merchant.categories.infrastructure.cache.disk.model.TreeNodeCache

private fun Category.transform(): CategoryCache = CategoryCache(
    englishName = this@transform.englishName,
    arabicName = this@transform.arabicName,
    categoryId = this@transform.categoryId,
    icon = this@transform.iconUrl,
    sorting = this@transform.sorting,
    featured = this@transform.featured,
)

private fun CategoryCache.transform() =
    Category(
        englishName = this@transform.englishName,
        arabicName = this@transform.arabicName,
        categoryId = this@transform.categoryId,
        iconUrl = this@transform.icon,
        sorting = this@transform.sorting,
        featured = this@transform.featured,
    )

/**
 * Rebuilds the domain tree depth-first; map keeps the children in their stored order, and a leaf's
 * empty child list stays empty.
 */
fun TreeNodeCache<CategoryCache>.transform(): TreeNode<Category> =
    TreeNode(this@transform.data.transform(), this@transform.children.map { it.transform() })

/**
 * Mirror of the function above, applied before a tree is written to disk.
 */
fun TreeNode<Category>.transform(): TreeNodeCache<CategoryCache> =
    TreeNodeCache(this@transform.data.transform(), this@transform.children.map { it.transform() })
