/*
 * Chooses between Material's extended and plain floating action buttons from one flag, so callers
 * keep one call site and the same click, modifier and colour either way.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * An extended floating action button that shows [text] beside [icon] while [expanded], and only
 * the icon otherwise.
 */
@Composable
fun ExtendedFloatingActionButton(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    backgroundColor: Color = MaterialTheme.colors.secondary,
    expanded: Boolean = true,
) {
    if (expanded) {
        // Fully qualified so the call reaches Material's button rather than this same-named
        // function.
        androidx.compose.material.ExtendedFloatingActionButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            icon = icon,
            backgroundColor = backgroundColor,
        )
    } else {
        // Collapsed, the text is dropped and the icon becomes the button's content.
        FloatingActionButton(onClick = onClick, modifier = modifier, backgroundColor = backgroundColor, content = icon)
    }
}
