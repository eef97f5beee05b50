/*
 * Two states for a cart item: finished or still loading.
 */
package com.telvifen.merchant.presentation.feature.cart

enum class CartItemState {
    DONE, LOADING
}
