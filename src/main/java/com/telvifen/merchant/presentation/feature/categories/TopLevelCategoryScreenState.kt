/*
 * Immutable state for the top level category screen; the no-argument constructor starts empty,
 * with no current category, no error and loading shown.
 */
package com.telvifen.merchant.presentation.feature.categories

import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

data class TopLevelCategoryScreenState(
    val subCategories: List<DisplayableCategory>,
    val currentCategory: DisplayableCategory?,
    val showLoading: Boolean,
    val showError: String?
) : BaseScreenState() {

    constructor() : this(
        subCategories = emptyList(),
        currentCategory = null,
        showLoading = true,
        showError = null
    )
}
