package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryViewModel

/**
 * Both ids are nullable Strings, so swapping the arguments still compiles.
 */
internal fun prepareScreenState(
    viewModel: SecondLevelCategoryViewModel,
    secondLevelCategoryId: String?,
    thirdLevelCategoryId: String?,
) {
    viewModel.prepareScreenState(secondLevelCategoryId, thirdLevelCategoryId)
}
