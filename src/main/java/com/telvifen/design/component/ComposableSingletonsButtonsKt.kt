/*
 * Holds one shared composable lambda that draws a circular progress spinner tinted with the
 * theme's onPrimary color.
 */
package com.telvifen.design.component

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

import com.telvifen.design.theme.DSTheme

internal object ComposableSingletonsButtonsKt {
    val lambda1: @Composable () -> Unit = {
        CircularProgressIndicator(
            color = DSTheme.colors.main.onPrimary,
        )
    }
}
