/*
 * Draws a challenge progress bar: a 60dp box with a border, holding a filled bar, a centred label
 * and a treasure icon at its right end. The Box stacks its children in the order they are
 * declared, so the bar is drawn first and the text and image sit on top of it. percentageCompleted
 * goes straight to the indicator as a fraction, so 0.4 fills 40% of the width.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.feature.dynamicincentive.text

@Composable
fun Progress(
    percentageCompleted: Float,
    orderType: Challenge.OrderType,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .border(BorderStroke(2.dp, YellowBorder), DSTheme.shapes.small),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clipping to the same small shape as the border keeps the fill's corners inside the
        // outline, and fillMaxHeight stretches the bar to the full 60dp.
        LinearProgressIndicator(
            progress = percentageCompleted,
            modifier = Modifier.fillMaxHeight().fillMaxWidth().clip(DSTheme.shapes.small),
            color = YellowBorder,
            backgroundColor = MainBackground,
        )
        // The label is filled in from the order type's text only; the percentage is not shown as a
        // number.
        Text(
            text = stringResource(R.string.dynamic_incentive_confirmed_orders, orderType.text()),
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            color = DSTheme.colors.main.onPrimary,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.body1.medium,
        )
        // Width comes before padding, so the 5dp end padding is taken out of the 35dp, leaving a
        // 30dp image.
        Image(
            painter = painterResource(id = R.drawable.ic_treasure),
            contentDescription = null,
            modifier = Modifier.width(35.dp).align(Alignment.CenterEnd).padding(end = 5.dp),
            contentScale = ContentScale.FillWidth,
        )
    }
}
