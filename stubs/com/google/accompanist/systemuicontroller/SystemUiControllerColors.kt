// Import-only shim for Accompanist systemuicontroller: the app imports
// com.google.accompanist.systemuicontroller.setStatusBarColor / setNavigationBarColor, which are
// members of SystemUiController, not top-level functions. These extensions make the imports
// resolve; calls still bind to the interface members, to which these delegate.
@file:JvmName("SystemUiControllerColorsStandInKt")
@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")

package com.google.accompanist.systemuicontroller

import androidx.compose.ui.graphics.Color

fun SystemUiController.setStatusBarColor(color: Color, darkIcons: Boolean) =
    this.setStatusBarColor(color = color, darkIcons = darkIcons)

fun SystemUiController.setNavigationBarColor(color: Color, darkIcons: Boolean) =
    this.setNavigationBarColor(color = color, darkIcons = darkIcons)
