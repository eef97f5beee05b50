/*
 * Wraps a view model and one variant as a no-argument callback that passes that variant to the
 * view model's addToCard each time it runs.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class AddToCartAction(
    private val viewModel: ProductsCategorySearchViewModel,
    private val variant: DisplayableVariant
) : () -> Unit {
    override fun invoke() {
        viewModel.addToCard(variant)
    }
}
