/*
 * Keys for flags on dismissed banners and a popup on the cart and favourites screens; each value
 * equals its name.
 */
package com.telvifen.merchant.quantitydiscount.data

const val IS_BANNER_DISMISSED_ON_CART_SCREEN = "IS_BANNER_DISMISSED_ON_CART_SCREEN"
const val IS_BANNER_DISMISSED_ON_FAVOURITES_SCREEN = "IS_BANNER_DISMISSED_ON_FAVOURITES_SCREEN"
const val IS_POPUP_DISMISSED_ON_CART_SCREEN = "IS_POPUP_DISMISSED_ON_CART_SCREEN"
