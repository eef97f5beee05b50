/*
 * Draws one label and value pair on a single line: a muted caption on the left and a bold,
 * end-aligned value on the right. The two texts share the row's width by weight.
 */
package com.telvifen.merchant.compose.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold

/**
 * Both sides use this weight by default. Row weights are relative, so 0.48 against 0.48 gives each
 * text half of the width.
 */
private const val ELEMENT_WEIGHT = 0.48F

@Composable
fun DataRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    valueColor: Color = DSTheme.colors.content.main,
    labelWeight: Float = ELEMENT_WEIGHT,
    valueWeight: Float = ELEMENT_WEIGHT,
) {
    // The row fills the width so that the weights have the full width to split; the caller's
    // modifier is applied before fillMaxWidth.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Label colour and style are fixed by the theme, so only the value's colour can be
        // changed.
        Text(
            text = label,
            modifier = Modifier.weight(weight = labelWeight),
            color = DSTheme.colors.content.medium,
            style = DSTheme.typography.caption,
        )
        // End alignment keeps the value against the right edge of its share; valueColor lets
        // callers change only this text's colour.
        Text(
            text = value,
            modifier = Modifier.weight(weight = valueWeight),
            color = valueColor,
            textAlign = TextAlign.End,
            style = DSTheme.typography.body2.bold,
        )
    }
}
