/*
 * Wraps Material Text with project defaults (TextGrayLight color, normal weight, up to 10 lines)
 * and adds variants that reserve height for a minimum line count. The StringsResource overload
 * resolves its string with stringValue and hands off to the String overload, which forwards
 * everything to Text. The minimum-line variants read the real line count from onTextLayout into
 * remembered state, and recomposition then adds blank Text items to fill the gap.
 */
package com.telvifen.base.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.telvifen.base.stringValue
import com.telvifen.base.theme.TextGrayLight
import com.telvifen.merchant.localization.StringsResource

@Composable
fun TelvifenText(
    modifier: Modifier = Modifier,
    stringsResource: StringsResource,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = FontWeight.Normal,
    color: Color = TextGrayLight,
    textAlign: TextAlign? = null
) {
    val text = stringsResource.stringValue()
    // maxLines is not passed on, so text from a StringsResource keeps the 10-line default.
    TelvifenText(modifier, text, fontSize, fontWeight = fontWeight, color = color, textAlign = textAlign)
}

@Composable
fun TelvifenText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 10,
    fontWeight: FontWeight? = FontWeight.Normal,
    color: Color = TextGrayLight,
    textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        fontSize = fontSize,
        maxLines = maxLines,
        textAlign = textAlign,
    )
}

@Composable
fun TextWithMinimumLines(
    modifier: Modifier,
    text: String,
    minLines: Int,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int,
    color: Color,
    style: TextStyle,
) {
    // Starts at 0, so the first pass draws the text plus minLines blanks. With minLines 3 and a
    // layout of 1 line, the state becomes 1 and recomposition leaves 2 blanks. If lineCount
    // reaches minLines, the loop draws none.
    var lines by remember { mutableStateOf(0) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { res ->
            lines = res.lineCount
        },
        style = style
    )
    // Pads with blank lines from the measured line count up to minLines
    for (i in lines until minLines) {
        // A single space in the same style gives each padding item the height of one text line.
        Text(
            text = " ",
            modifier = modifier,
            color = color,
            style = style
        )
    }

}

@Composable
fun TextWithMinimumLines(
    modifier: Modifier,
    text: String,
    minLines: Int,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int,
    textAlign: TextAlign = TextAlign.Center,
    fontWeight: FontWeight? = FontWeight.Medium,
    fontSize: TextUnit,
) {
    // Same measure-then-pad flow as above, sized by fontSize and fontWeight instead of a
    // TextStyle.
    var lines by remember { mutableStateOf(0) }
    Text(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { res ->
            lines = res.lineCount
        },
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
    )
    // Pads with blank lines from the measured line count up to minLines
    for (i in lines until minLines) {
        // Padding reuses fontSize and fontWeight so blank lines match the text's line height.
        Text(
            text = " ",
            modifier = modifier,
            fontSize = fontSize,
            fontWeight = fontWeight,
        )
    }
}
