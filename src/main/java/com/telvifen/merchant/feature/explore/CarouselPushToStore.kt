/*
 * Callback that asks the explore view model to push the captured variant to the store; it makes no
 * tracking call of its own.
 */
package com.telvifen.merchant.feature.explore

import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class CarouselPushToStore(
    private val exploreViewModel: ExploreViewModel,
    private val variant: DisplayableVariant,
) : () -> Unit {
    override fun invoke() {
        exploreViewModel.pushProductToStore(variant)
    }
}
