/*
 * Renders a wallet delivery-rate notice card: a flag, a title, a toggle link and animated
 * explanatory text, followed by a battery-style gauge with a truck image and a percentage.
 * DeliveryRateNoticeView draws only for a Content state, reading infoExpanded, country,
 * batteryBars and percentage from it, and hands the last two to Battery. The expanded flag is not
 * held here. The link only calls the supplied expand or collapse callback, so the message opens or
 * closes only when the caller recomposes with a new state. BatteryBar.color turns each bar variant
 * into a theme color, used for both the bars and the percentage text.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.wallet.feature.DeliveryRateBatteryState
import com.telvifen.merchant.wallet.feature.DeliveryRateBatteryState.Content.BatteryBar

@Composable
fun DeliveryRateNoticeView(
    deliveryRateBatteryState: DeliveryRateBatteryState,
    onCollapseDRBatteryDetails: () -> Unit,
    onExpandDRBatteryDetails: () -> Unit
) {
    // Any other state subtype produces no layout at all, not even empty space.
    if (deliveryRateBatteryState is DeliveryRateBatteryState.Content) {
        // run brings the Content members into scope, which is why infoExpanded is read unqualified
        // below.
        deliveryRateBatteryState.run {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = DSTheme.colors.background.extraLight,
                            shape = DSTheme.shapes.small
                        )
                        .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    FlagImage(
                        country = deliveryRateBatteryState.country
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = stringResource(R.string.wallet_delivery_rate_notice_title),
                            style = DSTheme.typography.body1.bold,
                            color = DSTheme.colors.content.main
                        )

                        // Exactly one link is shown at a time: "show less" calls the collapse
                        // callback, "know more" calls the expand callback, and neither changes
                        // infoExpanded itself.
                        if (infoExpanded) {
                            Text(
                                text = stringResource(R.string.explore_recommended_for_you_show_less),
                                style = DSTheme.typography.body2.bold,
                                color = DSTheme.colors.main.primaryDark,
                                modifier =
                                    Modifier
                                        .clickable(onClick = { onCollapseDRBatteryDetails() })
                                        .padding(horizontal = 5.dp, vertical = 10.dp)
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.explore_recommended_for_you_know_more),
                                style = DSTheme.typography.body2.bold,
                                color = DSTheme.colors.main.primaryDark,
                                modifier =
                                    Modifier
                                        .clickable(onClick = { onExpandDRBatteryDetails() })
                                        .padding(horizontal = 5.dp, vertical = 10.dp)
                            )
                        }

                        // Enter and exit both use a 300 ms tween with the same easing, so the
                        // message grows and shrinks over the same time while the title and link
                        // above it stay put.
                        AnimatedVisibility(
                            visible = infoExpanded,
                            enter = expandVertically(animationSpec = tween(300, easing = LinearOutSlowInEasing)),
                            exit = shrinkVertically(animationSpec = tween(300, easing = LinearOutSlowInEasing))
                        ) {
                            Text(
                                text = stringResource(R.string.wallet_delivery_rate_notice_message),
                                style = DSTheme.typography.body2,
                                color = DSTheme.colors.content.main
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.size(10.dp))
                // The gauge sits 10dp below the header row and spans the card's inner width after
                // the 20dp padding.
                Battery(deliveryRateBatteryState.batteryBars, deliveryRateBatteryState.percentage)
            }
        }
    }
}

/**
 * Requires a non-empty batteryBars list, because the percentage text reads batteryBars[0]; an
 * empty list would throw IndexOutOfBoundsException during composition.
 */
@Composable
fun Battery(
    batteryBars: List<BatteryBar>,
    percentage: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box stacks the truck over the bar track, and the truck is drawn on top because it
        // comes later. The track starts 48dp in and adds 20dp of inner padding, so the first bar
        // starts at 68dp, while the 70dp-wide truck overlaps the first 2dp of it.
        Box(contentAlignment = Alignment.CenterStart) {
            Row(
                modifier =
                    Modifier
                        .padding(start = 48.dp)
                        .background(
                            color = DSTheme.colors.background.light,
                            shape = DSTheme.shapes.small
                        )
                        .padding(vertical = 5.dp)
                        .padding(start = 20.dp, end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each bar takes 12dp, but its end padding comes before the background, so only
                // 8dp is colored and a 4dp gap follows. With five bars the track is 60dp plus 30dp
                // of horizontal padding, 90dp in all.
                batteryBars.forEach { bar ->
                    Box(
                        modifier =
                            Modifier
                                .height(40.dp)
                                .width(12.dp)
                                .padding(end = 4.dp)
                                .background(color = bar.color(), shape = DSTheme.shapes.small)
                    )
                }
            }
            Image(painter = painterResource(id = R.drawable.truck), contentDescription = null, modifier = Modifier.width(70.dp))
        }
        Spacer(modifier = Modifier.size(10.dp))
        // The percentage string is substituted into the format resource, and the text takes the
        // first bar's color, so it shows the active or inactive shade of whatever that bar is.
        Text(stringResource(R.string.wallet_delivery_rate_amount, percentage), color = batteryBars[0].color(), style = DSTheme.typography.heading2.extraBold)
    }
}

/**
 * Active variants map to the content shade of their semantic color and inactive ones to the
 * background shade of the same color. As an expression, the when must cover every BatteryBar case
 * listed here.
 */
@Composable
fun BatteryBar.color() =
    when (this) {
        BatteryBar.ActiveRed -> DSTheme.colors.semantic.error.content
        BatteryBar.ActiveOrange -> DSTheme.colors.semantic.warning.content
        BatteryBar.ActiveGreen -> DSTheme.colors.semantic.success.content
        BatteryBar.InactiveRed -> DSTheme.colors.semantic.error.background
        BatteryBar.InactiveOrange -> DSTheme.colors.semantic.warning.background
        BatteryBar.InactiveGreen -> DSTheme.colors.semantic.success.background
    }
