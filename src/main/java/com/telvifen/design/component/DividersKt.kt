/*
 * Draws one-dp, theme-colored divider lines as plain Boxes. The single-indent overload delegates
 * to the two-indent horizontal form with equal ends, and the vertical form mirrors it along the
 * height.
 */
package com.telvifen.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme

@Composable
public fun HorizontalDivider(
    modifier: Modifier = Modifier,
    startIndent: Dp = 0.dp,
    endIndent: Dp = 0.dp,
) {
    // Padding comes before fillMaxWidth, so the indents shrink the line within the incoming width
    // instead of adding to it; for example, 16.dp indents in 360.dp leave a 328.dp line.
    Box(
        modifier = modifier
            .padding(start = startIndent, end = endIndent)
            .fillMaxWidth()
            .height(1.dp)
            .background(color = DSTheme.colors.background.medium),
    )
}

@Composable
public fun HorizontalDivider(
    modifier: Modifier = Modifier,
    horizontalIndent: Dp = 0.dp,
) {
    HorizontalDivider(modifier, horizontalIndent, horizontalIndent)
}

@Composable
public fun VerticalDivider(
    modifier: Modifier = Modifier,
    topIndent: Dp = 0.dp,
    bottomIndent: Dp = 0.dp,
) {
    // The same order applies here, so the indents trim the top and bottom.
    Box(
        modifier = modifier
            .padding(top = topIndent, bottom = bottomIndent)
            .fillMaxHeight()
            .width(1.dp)
            .background(color = DSTheme.colors.background.medium),
    )
}
