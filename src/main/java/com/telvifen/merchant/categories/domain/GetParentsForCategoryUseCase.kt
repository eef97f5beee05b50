package com.telvifen.merchant.categories.domain

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode

class GetParentsForCategoryUseCase(
    val getCategories: GetCategoriesUseCase
) {

    suspend operator fun invoke(categoryId: String, includeSelf: Boolean = true): List<Category> {
        val categoryTree = getCategories()
        return findCategoryWithParents(categoryTree, categoryId, includeSelf)
    }

    /**
     * Matches categoryName against the id or either the Arabic or English name and returns the path
     * from the root down. For root A, child B and grandchild C, searching C gives [A, B, C], or
     * [A, B] when includeSelf is false.
     */
    private fun findCategoryWithParents(
        categoryTree: TreeNode<Category>,
        categoryName: String,
        includeSelf: Boolean,
        parentsList: List<Category> = emptyList()
    ): List<Category> {
        if (listOf(
                categoryTree.data.arabicName,
                categoryTree.data.englishName,
                categoryTree.data.categoryId
            ).contains(categoryName)
        ) {
            return parentsList + categoryTree.data
        }

        for (node in categoryTree.children) {
            // A direct child match is handled here, so includeSelf decides whether the child ends
            // the path.
            if (listOf(node.data.arabicName, node.data.englishName, node.data.categoryId).contains(categoryName)) {
                return if (includeSelf) {
                    parentsList + categoryTree.data + node.data
                } else {
                    parentsList + categoryTree.data
                }
            }

            val result = findCategoryWithParents(
                node, categoryName, includeSelf, parentsList + categoryTree.data
            )
            // An empty result means that subtree had no match, so the search moves on to the next
            // sibling.
            if (result.isNotEmpty()) {
                return result
            }
        }
        return emptyList()
    }

}
