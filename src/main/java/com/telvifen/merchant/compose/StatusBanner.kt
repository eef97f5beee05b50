/*
 * Draws a full-width, rounded status strip with a leading icon and a medium-weight line of text,
 * both tinted with one content color. Two public overloads take the icon either as a drawable
 * resource id or as an ImageVector. Each wraps it in an Icon lambda and passes it to a private
 * overload that owns the layout, so styling changes belong in one place.
 */
package com.telvifen.merchant.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * contentColor defaults to the theme's onPrimary, read during composition, and it tints both the
 * icon and the text.
 */
@Composable
fun StatusBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    @DrawableRes icon: Int,
    text: String,
    contentColor: Color = MaterialTheme.colors.onPrimary
) {
    // A null content description marks the icon as decorative, so accessibility services announce
    // only the text.
    StatusBanner(
        modifier = modifier,
        backgroundColor = backgroundColor,
        icon = {
            Icon(
                painter = painterResource(id = icon),
                tint = contentColor,
                contentDescription = null
            )
        },
        text = text,
        contentColor = contentColor
    )
}

@Composable
fun StatusBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    icon: ImageVector,
    text: String,
    contentColor: Color = MaterialTheme.colors.onPrimary
) {
    StatusBanner(
        modifier = modifier,
        backgroundColor = backgroundColor,
        icon = {
            Icon(
                imageVector = icon,
                tint = contentColor,
                contentDescription = null
            )
        },
        text = text,
        contentColor = contentColor
    )
}

@Composable
private fun StatusBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    icon: @Composable () -> Unit,
    text: String,
    contentColor: Color
) {
    // Modifier order matters here: clip comes before background, which keeps the color inside the
    // 10dp rounded corners, and padding comes after background, so the inset stays inside the
    // colored area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(10.dp))
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because of Alignment.Top, the icon stays level with the first line when the text wraps,
        // and the 8dp spacer keeps the two apart.
        icon()
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = contentColor,
            fontWeight = FontWeight.W500
        )
    }
}
