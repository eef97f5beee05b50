/*
 * Joins the given strings into one styled text in which each string is its own bulleted paragraph,
 * then draws it with the theme's body2 typography and medium content color.
 */
package com.telvifen.merchant.compose.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.telvifen.design.theme.DSTheme

@Composable
fun BulletedTexts(strings: List<String>) {
    // restLine indents only the wrapped lines of each item by 12sp, so they line up past the
    // bullet.
    val style = ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))
    val annotatedString = buildAnnotatedString {
        strings.forEach { string ->
            withStyle(style) {
                append("•")
                append("\t\t")
                append(string)
            }
        }
    }
    Text(text = annotatedString, style = DSTheme.typography.body2, color = DSTheme.colors.content.medium)
}
