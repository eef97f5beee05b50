/*
 * Draws an incentive's remaining-time badge with a clock icon laid over its left edge, and picks
 * one of three bodies from RemainingTimeState. RemainingTime is the public entry and routes to
 * RunningContainer, EndedContainer or EndedWithRunningExtraTimeContainer. The last of these reuses
 * EndedContainer before adding a timer. Both timer bodies fill the same
 * dynamic_incentive_expire_timer string with the TimeSpan's days, hours, minutes and seconds, in
 * that order, so the caller must pass a TimeSpan for every state except Ended.
 */
package com.telvifen.merchant.feature.dynamicincentive.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.dynamicincentive.feature.TimeSpan

/**
 * timerTimeSpan may be left null only for Ended; the other two states force it with !!, which
 * throws NullPointerException on null.
 */
@Composable
fun RemainingTime(
    state: RemainingTimeState,
    timerTimeSpan: TimeSpan? = null,
) {
    Box(contentAlignment = Alignment.CenterStart) {
        // The 35dp start padding leaves room for the clock, and the Image below is 50dp wide (35 +
        // 15), so it overlaps the first 15dp of the badge.
        Box(modifier = Modifier.padding(start = 35.dp), contentAlignment = Alignment.CenterStart) {
            when (state) {
                RemainingTimeState.Running -> RunningContainer(timerTimeSpan!!)
                RemainingTimeState.Ended -> EndedContainer()
                RemainingTimeState.EndedWithRunningExtraTime -> EndedWithRunningExtraTimeContainer(
                    timerTimeSpan!!
                )
            }
        }
        // This is declared after the content, so Box draws it on top of the badge's left edge;
        // FillWidth scales its height from the 50dp width.
        Image(
            painter = painterResource(id = R.drawable.ic_clock),
            contentDescription = null,
            modifier = Modifier.width(35.dp + 15.dp),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Outlined badge with no fill: a 2dp onPrimary border around timer text in the same onPrimary
 * color.
 */
@Composable
private fun RunningContainer(timeSpan: TimeSpan) {
    Text(
        stringResource(
            R.string.dynamic_incentive_expire_timer,
            timeSpan.days,
            timeSpan.hours,
            timeSpan.minutes,
            timeSpan.seconds
        ), modifier = Modifier
            .border(
                border = BorderStroke(2.dp, DSTheme.colors.main.onPrimary),
                shape = DSTheme.shapes.small
            )
            .padding(vertical = 10.dp, horizontal = 20.dp), color = DSTheme.colors.main.onPrimary,
        textAlign = TextAlign.Center, style = DSTheme.typography.body2.bold
    )
}

/**
 * Filled badge for the finished state, where the vertical gradient and the 2dp border share the
 * small shape; padding comes last in the chain, so it sits inside both.
 */
@Composable
private fun EndedContainer() {
    Text(
        stringResource(R.string.dynamic_incentive_ended),
        modifier = Modifier
            .background(
                Brush.verticalGradient(colors = RedGradientBackground),
                shape = DSTheme.shapes.small
            )
            .border(border = BorderStroke(2.dp, RedBorder), shape = DSTheme.shapes.small)
            .padding(vertical = 10.dp, horizontal = 20.dp),
        color = DarkRedTextColor,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body2.bold,
    )
}

/**
 * Shows the ended badge, a white plus sign and a second timer in a row, each 5dp apart; this timer
 * has a solid background, caption size and 16dp horizontal padding instead of the outlined look of
 * RunningContainer.
 */
@Composable
private fun EndedWithRunningExtraTimeContainer(timeSpan: TimeSpan) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EndedContainer()
        Spacer(modifier = Modifier.size(5.dp))
        Text(
            "+",
            style = DSTheme.typography.body1.bold, color = Color.White
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(
            stringResource(
                R.string.dynamic_incentive_expire_timer,
                timeSpan.days,
                timeSpan.hours,
                timeSpan.minutes,
                timeSpan.seconds
            ),
            modifier = Modifier
                .background(
                    color = AchievementBackground,
                    shape = DSTheme.shapes.small
                )
                .padding(
                    vertical = 10.dp,
                    horizontal = 16.dp
                ),
            color = DSTheme.colors.main.secondaryYellow,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.caption.bold,
        )
    }
}
