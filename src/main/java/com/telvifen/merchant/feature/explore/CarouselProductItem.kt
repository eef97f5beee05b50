/*
 * Renders one carousel entry as a product card. Each card action is wired to a small callback
 * object that captures the variant and calls the explore view model. The add-to-cart and click
 * callbacks also capture the section name and the entry's index, which go to tracking. The
 * favourite and store callbacks capture only the variant. A new set of callback objects is built
 * each time this entry composes.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.product.ComposeProductCard
import com.telvifen.merchant.presentation.feature.explore.ExploreViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

@Composable
internal fun ProductItem(
    items: List<DisplayableVariant>,
    index: Int,
    navController: NavHostController,
    exploreViewModel: ExploreViewModel,
    sectionName: String,
) {
    // The index must be valid for items, or this throws before any card is built.
    val variant = items[index]
    ComposeProductCard(
        variant = variant,
        mainNavController = navController,
        onFavouriteChanged = CarouselFavouriteToggle(
            exploreViewModel = exploreViewModel,
            variant = variant,
        ),
        onAddToCartRequested = CarouselAddToCart(
            exploreViewModel = exploreViewModel,
            variant = variant,
            sectionName = sectionName,
            index = index,
        ),
        onAddToStoreRequested = CarouselPushToStore(
            exploreViewModel = exploreViewModel,
            variant = variant,
        ),
        onProductClicked = CarouselTrackClick(
            exploreViewModel = exploreViewModel,
            variant = variant,
            sectionName = sectionName,
            index = index,
        ),
    )
}
