/*
 * Callback that adds the captured variant to the cart and then tracks the request with its section
 * and position.
 */
package com.telvifen.merchant.feature.explore

import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class CarouselAddToCart(
    private val exploreViewModel: ExploreViewModel,
    private val variant: DisplayableVariant,
    private val sectionName: String,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        exploreViewModel.addToCard(variant)
        // The index is the variant's position in its carousel list.
        exploreViewModel.trackAddToCartRequest(variant, sectionName, index)
    }
}
