/*
 * Renders a heart icon button that reports the inverted favorite state without storing it; the
 * icon changes only once the caller passes the new value back as isFavorite.
 */
package com.telvifen.merchant.compose.product

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R

@Composable
fun FavoriteToggle(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    onValueChanged: (Boolean) -> Unit
) {
    val (icon, tint) = if (isFavorite) {
        R.drawable.ic_favorite_filled to DSTheme.colors.semantic.error.content
    } else {
        R.drawable.ic_heart to DSTheme.colors.content.medium
    }

    // Keyed on both inputs, so the cached click handler is rebuilt when either changes; otherwise
    // it would keep sending a stale negation.
    val onButtonClicked = remember(isFavorite, onValueChanged) { { onValueChanged(!isFavorite) } }

    IconButton(modifier = modifier.testTag("CatalogButton"), onClick = onButtonClicked) {
        Icon(painterResource(icon), null, tint = tint)
    }
}
