/*
 * Wraps a view model and one variant as a no-argument callback that hands that variant to
 * pushProductToStore on every invocation.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.ProductsCategorySearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class PushToStoreAction(
    private val viewModel: ProductsCategorySearchViewModel,
    private val variant: DisplayableVariant
) : () -> Unit {
    override fun invoke() {
        viewModel.pushProductToStore(variant)
    }
}
