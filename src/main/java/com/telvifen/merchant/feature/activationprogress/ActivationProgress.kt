/*
 * Composable row that shows a rounded progress bar next to a caption of the achieved and goal
 * counts, with a 4dp gap between them.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

@Composable
fun ActivationProgressIndicator(
    achieved: Int,
    goal: Int
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
        // Progress is achieved divided by goal in float, so 3 of 5 gives 0.6. A goal of 0 yields
        // infinity or NaN instead of throwing. With fill = false the bar takes at most the width
        // left beside the text.
        LinearProgressIndicator(
            progress = achieved / goal.toFloat(),
            modifier = Modifier
                .weight(weight = 1f, fill = false)
                .height(12.dp)
                .clip(DSTheme.shapes.small)
        )
        Text(
            text = stringResource(R.string.activation_progress_current_progress_status, achieved, goal),
            style = DSTheme.typography.caption.medium
        )
    }
}
