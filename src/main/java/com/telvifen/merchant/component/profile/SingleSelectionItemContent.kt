/*
 * Draws one option of a single-choice list as a bordered, clickable card with a radio button,
 * optional icon and name. The caller builds it with every option, the current value and the
 * callbacks, then calls invoke per index with a LazyItemScope. The card marks itself selected by
 * comparing its option to that value. A click only passes the option to onValueChanged, so the
 * caller must rebuild the card with the new value for the selection to change.
 */
package com.telvifen.merchant.component.profile

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.base.theme.BorderColor
import com.telvifen.base.theme.MainText

class SingleSelectionItemContent<T>(
    private val items: List<T>,
    private val value: T,
    private val onValueChanged: (T) -> Unit,
    private val getOptionIcon: (T) -> Int?,
    private val getOptionName: (T) -> Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, or this lookup throws.
        val item = items[index]
        // Uses equals, so every option equal to the value shows as selected.
        val selected = value == item
        val borderColor = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.BorderColor
        Column(
            modifier = Modifier
                .border(width = 1.dp, color = borderColor, shape = BorderShape)
                .clip(BorderShape)
                .clickable(onClick = { onValueChanged(item) })
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RadioButton(
                selected = selected,
                onClick = null,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null icon skips both the icon and its spacer, so the name stands alone.
                getOptionIcon(item)?.let { icon ->
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                Text(
                    text = stringResource(getOptionName(item)),
                    color = MaterialTheme.colors.MainText
                )
            }
        }
    }
}
