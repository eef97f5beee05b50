package com.telvifen.merchant.feature.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.product.ComposeProductCard
import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

/** LazyItemScope composable for carousel product items. */
private class CarouselProductItem(
    private val items: List<DisplayableVariant>,
    private val navController: NavHostController,
    private val exploreViewModel: ExploreViewModel,
    private val sectionName: String,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * Draws one product card for each carousel position.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Every callback below is built from this same variant and index, so tracking reports the
        // card's position within items.
        val variant = items[index]
        // New callback objects are created each time this item composes.
        ComposeProductCard(
            displayableVariant = variant,
            navController = navController,
            onFavouriteChange = CarouselFavouriteToggle(
                exploreViewModel = exploreViewModel,
                variant = variant,
            ),
            onAddToCart = CarouselAddToCart(
                exploreViewModel = exploreViewModel,
                variant = variant,
                sectionName = sectionName,
                index = index,
            ),
            onPushToStore = CarouselPushToStore(
                exploreViewModel = exploreViewModel,
                variant = variant,
            ),
            onClick = CarouselTrackClick(
                exploreViewModel = exploreViewModel,
                variant = variant,
                sectionName = sectionName,
                index = index,
            ),
        )
    }
}
