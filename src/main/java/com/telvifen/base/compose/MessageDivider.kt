/*
 * Draws a full-width horizontal rule that is split by a centered text label. The StringsResource
 * overload turns the resource into text with stringValue and passes it to the String overload,
 * which lays out one Row holding a divider, the label and a second divider.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.stringValue
import com.telvifen.base.theme.WhiteSmoke
import com.telvifen.merchant.localization.StringsResource

@Composable
fun ComposeMessageDivider(stringsResource: StringsResource) =
  ComposeMessageDivider(message = stringsResource.stringValue())

@Composable
fun ComposeMessageDivider(message: String) {
  // The weights 0.4, 0.2 and 0.4 add up to 1, so the two lines share four fifths of the row width
  // equally and the label gets the remaining fifth.
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The padding sits inside this weighted slot, so the drawn line stops 20.dp short of the
    // label.
    Divider(
      modifier = Modifier
        .padding(end = 20.dp)
        .weight(weight = 0.4f),
      color = MaterialTheme.colors.WhiteSmoke,
      thickness = 1.dp,
      startIndent = 0.dp,
    )
    // The label's slot width comes only from its weight, whatever the length of the message.
    TelvifenText(
      modifier = Modifier.weight(weight = 0.2f),
      text = message,
      fontSize = 16.sp,
      textAlign = TextAlign.Center,
    )
    // This mirrors the first divider, with its 20.dp gap on the side next to the label.
    Divider(
      modifier = Modifier
        .padding(start = 20.dp)
        .weight(weight = 0.4f),
      color = MaterialTheme.colors.WhiteSmoke,
      thickness = 1.dp,
      startIndent = 0.dp,
    )
  }
}
