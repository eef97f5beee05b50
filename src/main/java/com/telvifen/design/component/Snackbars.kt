/*
 * Shows snackbar content for error and success messages from a SnackbarData. Each public variant
 * picks its semantic colours and an icon, then passes them to one private layout. That layout
 * draws an elevated, rounded Surface holding the icon and the message side by side. Only the
 * message text is displayed, so the action label is not shown.
 */
package com.telvifen.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium

/**
 * Shadow depth shared by both snackbar variants.
 */
private val Elevation = 6.dp

@Composable
fun ErrorSnackbar(modifier: Modifier = Modifier, snackbarData: SnackbarData) {
    Snackbar(
        modifier = modifier,
        data = snackbarData,
        backgroundColor = DSTheme.colors.semantic.error.background,
        contentColor = DSTheme.colors.semantic.error.content,
        icon = Icons.Rounded.Close
    )
}

@Composable
fun SuccessSnackbar(modifier: Modifier = Modifier, snackbarData: SnackbarData) {
    // Same layout as the error variant, differing only in the success colours and the check icon.
    Snackbar(
        modifier = modifier,
        data = snackbarData,
        backgroundColor = DSTheme.colors.semantic.success.background,
        contentColor = DSTheme.colors.semantic.success.content,
        icon = Icons.Rounded.Check
    )
}

@Composable
private fun Snackbar(
    modifier: Modifier = Modifier,
    data: SnackbarData,
    backgroundColor: Color,
    contentColor: Color,
    icon: ImageVector
) {
    // Padding comes before fillMaxWidth, so the 15.dp margin sits outside the surface and the
    // surface fills the remaining width.
    Surface(
        modifier = modifier
            .padding(15.dp)
            .fillMaxWidth(),
        shape = DSTheme.shapes.medium,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = Elevation
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description leaves the icon out of accessibility output, so the
            // message text carries the meaning.
            Icon(icon, null)
            Text(
                text = data.message,
                style = DSTheme.typography.body1.medium
            )
        }
    }
}
