/*
 * A navigation target given by destination, with two flags, `popUpToHome` and `setRoot`, both off
 * by default.
 */
package com.telvifen.merchant.presentation.feature.main

data class Navigation(
    val destination: String,
    val popUpToHome: Boolean = false,
    val setRoot: Boolean = false,
)
