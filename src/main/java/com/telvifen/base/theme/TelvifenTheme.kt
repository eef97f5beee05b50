/*
 * Wraps content in a Material theme whose colours follow the system dark setting and whose
 * typography follows the default language. Small and medium shapes get 4dp rounded corners and
 * large ones stay square, and the system bars are made transparent.
 */
package com.telvifen.base.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
@Deprecated(message = "If possible, use DSTheme instead")
fun TelvifenTheme(
    content: @Composable() () -> Unit
) {
    val systemUiController = AccompanistWrapper.rememberSystemUiController()
    val darkTheme = isSystemInDarkTheme()
    // Keyed on the controller and darkTheme, so the bars are reapplied when dark mode toggles.
    // Icons are dark on a light theme and light on a dark one.
    LaunchedEffect(systemUiController, darkTheme) {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = !darkTheme
        )
    }
    MaterialTheme(
        colors = if (darkTheme) brandDarkColors else brandLightColors,
        typography = if (locale == "ar") TelvifenArabicTypography else TelvifenEnglishTypography,
        shapes = Shapes(
            small = RoundedCornerShape(4.dp),
            medium = RoundedCornerShape(4.dp),
            large = RoundedCornerShape(0.dp)
        ),
        content = content
    )
}
