/*
 * Shows text with a clipboard modifier bound to the same string, so the displayed value is what
 * gets copied, and the caller's modifier is chained after it.
 */
package com.telvifen.base.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@Composable
fun CopiableText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) {
    Text(
        modifier = Modifier.clipboard(text = text).then(modifier),
        text = text,
        fontSize = fontSize,
        fontWeight = fontWeight,
    )
}
