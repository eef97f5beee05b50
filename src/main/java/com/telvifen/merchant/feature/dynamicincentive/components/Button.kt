/*
 * Draws a full-width, tappable text button whose label comes from a string resource. Its colours
 * come from a ButtonColors entry. The modifier chain on the Text supplies the shape, the vertical
 * gradient, the border, the click handling and the inner padding.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.extraBold

/**
 * This is applied through defaultMinSize, so a label that wraps to more lines can still make the
 * button taller.
 */
private val minHeight = 45.dp

@Composable
fun Button(
    @StringRes stringResId: Int,
    buttonColors: ButtonColors,
    onClick: () -> Unit,
) {
    // Order matters here. The early clip bounds everything drawn after it, including the click
    // ripple, to the small shape. The border is given no shape, so it is drawn as a rectangle that
    // this clip trims at the corners. Padding comes last, so the 16 by 8 dp inset lies inside the
    // clickable and bordered area.
    Text(
        text = stringResource(stringResId),
        modifier =
            Modifier
                .defaultMinSize(minHeight = minHeight)
                .fillMaxWidth()
                .clip(DSTheme.shapes.small)
                .background(
                    Brush.verticalGradient(buttonColors.backgroundColor),
                    DSTheme.shapes.small,
                ).border(
                    BorderStroke(4.dp, buttonColors.borderColor),
                ).clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        color = buttonColors.textColor,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.heading2.extraBold,
    )
}
