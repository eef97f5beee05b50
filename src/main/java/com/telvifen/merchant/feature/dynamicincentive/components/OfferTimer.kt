/*
 * Shows a countdown block: a centered row with a sand clock icon and an expires-in caption, then,
 * 8dp below, a bold line that formats the given TimeSpan through one string resource. It holds no
 * state, so the shown time changes only when the caller passes a different TimeSpan.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.dynamicincentive.feature.TimeSpan

@Composable
fun OfferTimer(timerTimeSpan: TimeSpan) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Center arrangement packs the icon, spacer and caption together in the middle of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With contentDescription null, accessibility services skip this icon, and the caption
            // next to it carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_sand_clock),
                contentDescription = null,
                tint = DSTheme.colors.main.onPrimary,
            )
            // Inside a Row, this spacer acts as an 8dp horizontal gap.
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.dynamic_incentive_offer_expires_in),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.caption.regular,
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // Days, hours, minutes and seconds are the first to fourth format arguments, so the
        // resource's placeholders must refer to them in that order.
        Text(
            text =
                stringResource(
                    R.string.dynamic_incentive_offer_timer,
                    timerTimeSpan.days,
                    timerTimeSpan.hours,
                    timerTimeSpan.minutes,
                    timerTimeSpan.seconds,
                ),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.bold,
        )
    }
}
