/*
 * Enumerates, as a sealed hierarchy, the actions the favourites screen can emit, so a `when` over
 * them must cover every case; actions without data are singleton objects, and those needing data
 * are data classes.
 */
package com.telvifen.merchant.presentation.feature.favourites

import com.telvifen.merchant.presentation.model.DisplayableVariant

sealed class FavouritesViewEvent {
    object Init : FavouritesViewEvent()
    object RefreshFavouritesClick : FavouritesViewEvent()

    /**
     * The flag travels with the click, so the receiver gets it with the event rather than looking
     * it up.
     */
    data class FavouriteProductClick(val product: DisplayableVariant, val isFavourited: Boolean) :
        FavouritesViewEvent()

    data class ProductCardClick(val productId: String) : FavouritesViewEvent()
    data class AddToCartClick(val product: DisplayableVariant) : FavouritesViewEvent()
    data class AddToStoreClick(val product: DisplayableVariant) : FavouritesViewEvent()
    data class EditPriceClick(val product: DisplayableVariant) : FavouritesViewEvent()
    /**
     * The price arrives as raw, unparsed text; PriceChangeConfirm carries no value of its own.
     */
    data class PriceChange(val newPrice: String) : FavouritesViewEvent()
    object EditPriceDismiss : FavouritesViewEvent()
    object PriceChangeConfirm : FavouritesViewEvent()
    object DismissQuantityDiscountBannerClick : FavouritesViewEvent()

}
