/*
 * Callback that passes a favourite toggle's new Boolean state to the explore view model's
 * favourite method, along with the captured variant.
 */
package com.telvifen.merchant.feature.explore

import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class CarouselFavouriteToggle(
    private val exploreViewModel: ExploreViewModel,
    private val variant: DisplayableVariant,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        exploreViewModel.favourite(variant, value)
    }
}
