/*
 * Draws one option row with an optional icon, the item label and a Material radio button, then an
 * 8dp gap. Tapping the row and tapping the radio button both send the same item string to
 * onClickListener. The caller keeps the selection and passes it back through selected, which
 * switches the background and border between cyan tones and the theme's white and smoke colors.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telvifen.base.theme.LightCyan
import com.telvifen.base.theme.LightCyanTransparent15
import com.telvifen.base.theme.White
import com.telvifen.base.theme.WhiteSmoke

@Composable
fun RadioButton(
    item: String,
    icon: Int? = null,
    selected: Boolean = false,
    onClickListener: (selected: String) -> Unit
) {
    // The 3dp padding comes before clip, so it adds space outside the rounded shape. The clip uses
    // 10dp corners, while the border uses corners at 20 percent of the size.
    Row(
        Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = {
                    onClickListener(item)
                }
            )
            .padding(3.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                if (selected) LightCyanTransparent15 else MaterialTheme.colors.White
            )
            .border(
                border = if (selected) {
                    BorderStroke(1.dp, LightCyan)
                } else {
                    BorderStroke(1.dp, MaterialTheme.colors.WhiteSmoke)
                },
                shape = RoundedCornerShape(20)
            )
            .padding(horizontal = 10.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // icon is a drawable resource id. When it is null, no image is drawn and the label starts
        // at the row's inner padding plus 16dp.
        icon?.let {
            Image(
                modifier = Modifier
                    .size(40.dp, 25.dp)
                    .padding(end = 8.dp),
                painter = painterResource(id = it),
                contentDescription = null,
                alignment = Alignment.Center,
            )
        }

        // The label and the radio button split the width left after the icon in a 0.75 to 0.1
        // ratio, so the label gets about 88 percent of it.
        Text(
            text = item,
            style = MaterialTheme.typography.body1.merge(),
            modifier = Modifier
                .padding(start = 16.dp)
                .align(alignment = Alignment.CenterVertically).weight(0.75f)
        )
        // The fully qualified name points to the Material widget, not back to this function of the
        // same name.
        androidx.compose.material.RadioButton(
            selected = selected,
            onClick = {
                onClickListener(item)
            },
            modifier = Modifier.align(Alignment.CenterVertically).weight(.1f)
        )
    }
    // The spacer is emitted after the row, in the caller's layout, not inside the row.
    Spacer(modifier = Modifier.height(8.dp))
}
