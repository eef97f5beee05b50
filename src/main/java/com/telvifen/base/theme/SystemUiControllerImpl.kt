/*
 * Adapts the Accompanist system UI controller to the app's SystemUiController interface, passing
 * each colour and icon setting unchanged to Accompanist's extension setters.
 */
package com.telvifen.base.theme

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.setNavigationBarColor
import com.google.accompanist.systemuicontroller.setStatusBarColor

internal class SystemUiControllerImpl(
    private val systemUiController: com.google.accompanist.systemuicontroller.SystemUiController
) : SystemUiController {
    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean
    ) {
        systemUiController.setNavigationBarColor(
            color = color,
            darkIcons = darkIcons
        )
    }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean
    ) {
        systemUiController.setStatusBarColor(
            color = color,
            darkIcons = darkIcons
        )
    }

    /**
     * Both bars get the same colour and icon choice, set by calling the two Accompanist setters in
     * turn, status bar first and navigation bar second.
     */
    override fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean
    ) {
        systemUiController.setStatusBarColor(
            color = color,
            darkIcons = darkIcons
        )
        systemUiController.setNavigationBarColor(
            color = color,
            darkIcons = darkIcons
        )
    }
}
