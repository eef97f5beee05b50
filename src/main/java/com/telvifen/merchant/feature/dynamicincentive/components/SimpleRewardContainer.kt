/*
 * Draws a bordered reward card: a treasure icon beside a caption and the reward amount, all faded
 * by one shared alpha value. SimpleRewardContainer builds the card and hands the caption to the
 * private Reward helper, passing the same alpha so the icon, caption, amount and yellow border all
 * fade in step.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.merchant.R

/**
 * Emits two siblings into the caller's Column: the caption, then a 5dp gap that separates it from
 * the amount below.
 */
@Composable
private fun Reward(
    alpha: Float
) {
    Text(
        text = stringResource(id = R.string.dynamic_incentive_reward_is),
        modifier = Modifier.alpha(alpha),
        color = Color.White,
        style = DSTheme.typography.caption.bold,
    )
    Spacer(Modifier.size(5.dp))
}

@Composable
fun SimpleRewardContainer(
    alpha: Float,
    amount: String
) {
    // Alpha is applied to each element rather than to this Column as a whole, so the border gets
    // it through a copied colour; at alpha 0.5 the border is half-transparent yellow.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = DSTheme.colors.main.secondaryYellow.copy(alpha = alpha),
                shape = DSTheme.shapes.small
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With a fixed 35dp width and FillWidth, the height follows the drawable's aspect
            // ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_treasure),
                contentDescription = null,
                modifier = Modifier.width(35.dp),
                contentScale = ContentScale.FillWidth,
                alpha = alpha
            )
            Spacer(modifier = Modifier.size(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Reward(alpha)
                // The amount string is shown exactly as passed, with no formatting, in the same
                // yellow as the border.
                Text(
                    text = amount,
                    modifier = Modifier.alpha(alpha),
                    color = DSTheme.colors.main.secondaryYellow,
                    style = DSTheme.typography.heading2.extraBold,
                )
            }
        }
    }
}
