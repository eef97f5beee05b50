/*
 * Declares two plain enum constants, Generic and Favourites, with no extra state.
 */
package com.telvifen.merchant.compose.product

enum class ScreenSource {
    Generic, Favourites
}
