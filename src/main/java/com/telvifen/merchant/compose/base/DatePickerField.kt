/*
 * Draws a bordered, clickable row with a calendar icon and a date label; tapping anywhere on the
 * row calls show() on the given DialogState. The composable holds no state of its own: the caller
 * supplies both the DialogState and the date string. The label changes only when the caller
 * recomposes it with a new initialDate.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.base.compose.DialogState
import com.telvifen.base.stringValue
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.localization.StringsResource

@ExperimentalAnimationApi
@Composable
fun DatePickerField(
    modifier: Modifier = Modifier,
    dialogState: DialogState,
    initialDate: String? = null,
    text: StringsResource,
) {
    // The caller's modifier comes first, then clickable, border and padding, so the 12dp padding
    // lies inside the border and is still part of the tap area.
    Row(
        modifier = modifier.then(
            Modifier
                .clickable { dialogState.show() }
                .border(
                    1.dp,
                    DSTheme.colors.background.medium,
                    RoundedCornerShape(8.dp)
                )
                .padding(12.dp)
        ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null contentDescription marks the icon as decorative for accessibility, so the Text
        // label carries the meaning.
        Icon(
            painterResource(R.drawable.ic_pick_calendar),
            contentDescription = null,
            tint = DSTheme.colors.main.primary
        )

        Spacer(modifier = Modifier.width(12.dp))
        // When initialDate is null, the placeholder from the StringsResource is shown in the
        // medium content color. Any non-null date string is shown as given, in the main content
        // color.
        Text(
            text =
            if (initialDate == null)
                text.stringValue()
            else initialDate,
            color = if (initialDate == null)
                DSTheme.colors.content.medium
            else DSTheme.colors.content.main
            ,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
