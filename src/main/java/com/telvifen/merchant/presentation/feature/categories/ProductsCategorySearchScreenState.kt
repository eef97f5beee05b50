/*
 * Screen state for a category product list: empty, error and loading flags plus the variants
 * shown. It starts in loading with no variants.
 */
package com.telvifen.merchant.presentation.feature.categories

import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.model.DisplayableVariant

data class ProductsCategorySearchScreenState(
    val showEmpty: Boolean = false,
    val showError: Boolean = false,
    val showLoading: Boolean = true,
    val variants: List<DisplayableVariant> = emptyList()
) : BaseScreenState()
