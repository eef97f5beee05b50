/*
 * Defines the app's own contract for colouring the status and navigation bars and choosing dark or
 * light icons on them.
 */
package com.telvifen.base.theme

import androidx.compose.ui.graphics.Color

interface SystemUiController {
    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean
    )

    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean
    )

    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean
    )
}
