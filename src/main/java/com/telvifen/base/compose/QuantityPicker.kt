/*
 * Draws a rounded, bordered card holding a minus control, the current quantity and a plus control
 * in one row. The composable keeps no state of its own. The caller owns the quantity, gets each
 * tap through onReduceClicked or onIncreaseClicked, and must pass a new quantity for the number
 * shown to change.
 */
package com.telvifen.base.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.theme.DarkGray
import com.telvifen.base.theme.PaleTeal
import com.telvifen.base.theme.WhiteSmoke

@Composable
fun ComposeQuantityPicker(
    modifier: Modifier,
    quantity: Int,
    onReduceClicked: () -> Unit,
    onIncreaseClicked: () -> Unit,
) {
    val border = 1.dp
    val borderColor = MaterialTheme.colors.WhiteSmoke
    val stroke = BorderStroke(border, borderColor)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(30),
        border = stroke,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 0.4, 0.2 and 0.4 split the row by ratio: in a 300dp row, minus and plus
            // get 120dp each and the count gets 60dp.
            Text(
                text = "-",
                modifier = Modifier
                    .weight(0.4f)
                    .clickable(enabled = quantity > 1, onClick = onReduceClicked)
                    .padding(vertical = 5.dp),
                color = PaleTeal,
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = quantity.toString(),
                modifier = Modifier
                    .weight(0.2f)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.DarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                "+",
                modifier = Modifier
                    .weight(0.4f)
                    .clickable(onClick = onIncreaseClicked)
                    .padding(vertical = 5.dp),
                color = PaleTeal,
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

}
