/*
 * Suspending helper that asks the view model to prepare a category by its id.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.TopLevelCategoryViewModel

internal suspend fun prepareCategoryEffect(viewModel: TopLevelCategoryViewModel, categoryId: String) {
    viewModel.prepareCategory(categoryId)
}
