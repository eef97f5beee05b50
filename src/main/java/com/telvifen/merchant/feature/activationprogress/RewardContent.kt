/*
 * Renders the reward row as an image with no content description beside a column of text. The
 * column holds a headline and an optional caption, with 4dp between them. The headline puts reward
 * and currency into a string resource and draws it in the secondary colour with the extra-bold
 * heading style, and the caption appears only when its string is not empty.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R

internal fun RewardContent(
    reward: Long,
    currency: String
): @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.activation_progress_reward),
        contentDescription = null
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(
                R.string.activation_progress_footer_headline,
                reward,
                currency
            ),
            color = DSTheme.colors.main.secondary,
            style = DSTheme.typography.heading1.extraBold
        )
        val footerCaption = stringResource(R.string.activation_progress_footer_caption)
        // An empty caption resource yields no Text at all, so the column adds no 4dp gap below the
        // headline.
        if (footerCaption.isNotEmpty()) {
            Text(
                text = footerCaption,
                style = DSTheme.typography.body2.medium
            )
        }
    }
}
