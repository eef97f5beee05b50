/*
 * Lists the one-time effects: opening a product's details by its id, or showing an error.
 */
package com.telvifen.merchant.feature.lockedonyou

sealed class LockedOnYouSideEffect {
  data class GoToProductDetailsScreen(val productId: String) : LockedOnYouSideEffect()

  sealed class ShowError : LockedOnYouSideEffect() {
    object GenericError : ShowError()
    object NoConnectionError : ShowError()
  }
}
