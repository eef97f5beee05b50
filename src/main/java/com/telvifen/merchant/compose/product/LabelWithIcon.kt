/*
 * Draws a compact label: an icon followed by text on a caller-chosen background, clipped to the
 * theme's small shape. The icon and the text are both tinted with the theme's onPrimary color, so
 * they read against whatever backgroundColor the caller passes.
 */
package com.telvifen.merchant.compose.product

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium

@Composable
fun LabelWithIcon(
    @DrawableRes iconResource: Int,
    text: String,
    backgroundColor: Color
) {
    // Clip comes before background so the fill takes the rounded shape. Padding comes after it, so
    // the 8dp/4dp inset lies inside the colored area.
    Row(
        modifier = Modifier
            .clip(DSTheme.shapes.small)
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // There is no content description because the icon is decorative and the text beside it
        // carries the meaning.
        Icon(
            painter = painterResource(id = iconResource),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp),
            tint = DSTheme.colors.main.onPrimary
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = text,
            style = DSTheme.typography.body2.medium,
            color = DSTheme.colors.main.onPrimary
        )
    }
}
