/*
 * Product-click callback that only reports the click to the explore view model's tracking, passing
 * the variant, the section name and the carousel index captured when the card was built.
 */
package com.telvifen.merchant.feature.explore

import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class CarouselTrackClick(
    private val exploreViewModel: ExploreViewModel,
    private val variant: DisplayableVariant,
    private val sectionName: String,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        exploreViewModel.trackProductInSectionClicked(variant, sectionName, index)
    }
}
