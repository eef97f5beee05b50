/*
 * Renders the body of a bottom sheet that lists incentive program levels: a drag handle, a title
 * row with a star icon, then one card per level. IncentiveProgramLevelsSheetContent is the only
 * public entry, and it calls the private helpers in order inside one Column. Each card shows the
 * level number, the minimum order count and the reward per order, with a thin divider between the
 * last two. No state is held here; everything comes from the passed list, string resources and
 * theme tokens.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram
import com.telvifen.merchant.localization.R as LocalizationR

/**
 * Draws a 40 by 6 dp pill, centred across the full width, as a visual handle only; no drag gesture
 * is attached here.
 */
@Composable
private fun BottomSheetTopDragger() {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(40.dp)
                .height(6.dp)
                .background(
                    color = DSTheme.colors.background.medium,
                    shape = RoundedCornerShape(80.dp)
                )
        )
    }
}

/**
 * With an empty list, only the handle and the title are drawn, and the LazyColumn shows nothing.
 */
@Composable
fun IncentiveProgramLevelsSheetContent(levels: List<IncentiveProgram.Level>) {
    Column(
        modifier = Modifier
            .background(DSTheme.colors.background.main)
            .padding(22.dp)
    ) {
        BottomSheetTopDragger()
        // Fixed gap between the handle and the title.
        Spacer(modifier = Modifier.height(23.dp))
        LevelDetailsTitle()
        LazyColumn {
            // No key is passed, so cards are identified by their position in the list, and only
            // visible cards are composed.
            items(levels) { level ->
                LevelSection(level)
            }
        }
    }
}

@Composable
private fun LevelDetailsTitle() {
    // The 20 dp bottom padding separates the title from the first card.
    Row(modifier = Modifier.padding(bottom = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = R.drawable.ic_incentive_program_star),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(id = R.string.incentive_program_v3_level_details_title),
            style = DSTheme.typography.heading1.bold,
            color = DSTheme.colors.content.main,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun LevelSection(level: IncentiveProgram.Level) {
    // Modifier order matters here: the first padding comes before the background, so the 16 dp gap
    // between cards lies outside the coloured shape. The later padding(16.dp) insets the content
    // inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .background(
                color = DSTheme.colors.main.primary,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_incentive_program_star),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.size(5.dp))
            // The level's level value fills the format argument of the summary string resource.
            Text(
                text = stringResource(
                    R.string.incentive_program_header_summary_level_text,
                    level.level
                ),
                style = DSTheme.typography.heading2.extraBold,
                color = DSTheme.colors.main.onPrimary
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // The fixed 80 dp height less 8 dp padding on each side leaves 64 dp for the columns
        // below, which fill that height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(
                    color = DSTheme.colors.main.primaryDark,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weights of 0.45, 0.1 and 0.45 split the row's width into two equal halves around a
            // narrow divider slot. Weights are relative, so changing one resizes the others.
            Column(
                modifier = Modifier
                    .weight(0.45f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween pins this description to the top and the value to the bottom of the
                // 64 dp column. maxLines = 2 keeps long translations from pushing the value out.
                Text(
                    text = stringResource(id = R.string.incentive_program_v3_level_details_desc1),
                    style = DSTheme.typography.body2.regular,
                    color = DSTheme.colors.main.onPrimary,
                    maxLines = 2
                )
                // The fixed 25 dp height matches the reward row opposite, so both numbers line up
                // at the bottom.
                Text(
                    text = level.minimumOrders.toString(),
                    modifier = Modifier.height(25.dp),
                    style = DSTheme.typography.heading2.extraBold,
                    color = DSTheme.colors.main.onPrimary,
                )
            }
            Row(
                modifier = Modifier
                    .weight(0.1f)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // A 1 dp vertical line in onPrimary at half alpha, centred in the 10% middle slot
                // and as tall as the row content.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(DSTheme.colors.main.onPrimary.copy(alpha = 0.5f))
                )
            }
            Column(
                modifier = Modifier
                    .weight(0.45f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.incentive_program_v3_level_details_desc2),
                    style = DSTheme.typography.body2.regular,
                    color = DSTheme.colors.main.onPrimary,
                    maxLines = 2
                )
                Row(
                    modifier = Modifier.height(25.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // fillMaxHeight(0.8f) sizes the coin to 20 dp of the 25 dp row.
                    Image(
                        painter = painterResource(id = R.drawable.ic_coin),
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight(0.8f)
                    )
                    Spacer(modifier = Modifier.size(5.dp))
                    // Joins the reward and the localized currency label with a space, so a
                    // rewardPerOrder of 5 shows as "5 " followed by the label.
                    Text(
                        text = "${level.rewardPerOrder} " + stringResource(LocalizationR.string.incentive_program_egp),
                        style = DSTheme.typography.heading2.extraBold,
                        color = DSTheme.colors.main.onPrimary,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .fillMaxHeight()
                    )
                }
            }
        }
    }
}
