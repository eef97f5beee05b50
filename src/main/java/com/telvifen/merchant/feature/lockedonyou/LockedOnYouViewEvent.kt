/*
 * Enumerates the inputs the screen can send: an initial event, and clicks on product cards,
 * add-to-cart, add-to-store and favourite.
 */
package com.telvifen.merchant.feature.lockedonyou

import com.telvifen.merchant.presentation.model.DisplayableVariant

sealed class LockedOnYouViewEvent {
  object Init : LockedOnYouViewEvent()

  data class ProductCardClick(val productId: String): LockedOnYouViewEvent()

  data class AddToCartClick(val product: DisplayableVariant): LockedOnYouViewEvent()

  data class AddToStoreClick(val product: DisplayableVariant): LockedOnYouViewEvent()

  /**
   * Pairs the clicked variant with a favourite flag.
   */
  data class FavouriteProductClick(
    val product: DisplayableVariant,
    val isFavourited: Boolean
  ) : LockedOnYouViewEvent()
}
