/*
 * One-off events for the favourites screen: two kinds of error, showing or hiding the edit-price
 * sheet, and opening product details by id.
 */
package com.telvifen.merchant.presentation.feature.favourites

sealed class FavouritesSideEffect {
    sealed class ShowError : FavouritesSideEffect() {
        object GenericError : ShowError()
        object NoConnectionError : ShowError()
    }

    object ShowEditPriceSheet : FavouritesSideEffect()
    object HideEditPriceSheet : FavouritesSideEffect()
    data class GoToProductDetailsScreen(val productId: String) : FavouritesSideEffect()
}
