/*
 * Shows the leave-feedback string as centred, bold, yellow text inside a yellow border that fires
 * onClick when tapped. Once feedback has been submitted it renders nothing at all.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

@Composable
fun LeaveFeedback(hasMerchantSubmittedFeedback: Boolean, onClick: () -> Unit) {
    // Returning early emits no layout node, so no empty space is left where the prompt would be.
    if (hasMerchantSubmittedFeedback)
        return

    // The border comes before the 20 dp vertical padding, so that padding sits inside the yellow
    // outline.
    val modifier = Modifier
        .fillMaxWidth()
        .border(
            BorderStroke(3.dp, DSTheme.colors.main.secondaryYellow),
            DSTheme.shapes.small
        )
        .padding(vertical = 20.dp)
        .clickable(onClick = onClick)
    Text(
        stringResource(R.string.dynamic_incentive_leave_feedback),
        modifier = modifier,
        color = DSTheme.colors.main.secondaryYellow,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body1.bold
    )
}
