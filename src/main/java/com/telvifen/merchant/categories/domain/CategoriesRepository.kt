/*
 * Contract for category storage: a Reaktive Completable that clears categories, and a suspending
 * call that returns the whole category tree.
 */
package com.telvifen.merchant.categories.domain

import com.badoo.reaktive.completable.Completable
import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode

interface CategoriesRepository {
    fun clearCategories(): Completable
    suspend fun getAllCategories(): TreeNode<Category>
}
