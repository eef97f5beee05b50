/*
 * Draws the header of an incentive program screen in Jetpack Compose: a rounded card holding an
 * image, a summary strip of level and profit per order, an optional renewal-date row and an
 * optional pair of tab buttons. IncentiveProgramHeader is the public entry point. It composes
 * ChallengeSummary, which lays out two SummaryItem columns split by a SummaryDivider, and
 * TabSelectorButtonRow, which lays out two TabSelectorButton. No state is kept here: the selected
 * tab comes in as a parameter and taps go back out through onTabSelected, so the caller must pass
 * the new selectedTab for the highlight to move.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R

/**
 * Only the left corners are rounded. The Row holding this strip has start padding but no end
 * padding, so the square right side runs to the end of that row.
 */
@Composable
private fun ChallengeSummary(
    modifier: Modifier = Modifier,
    level: String,
    profitPerOrder: String,
    isEnabled: Boolean,
) {
    // Only the background colour is dimmed to 0.3 alpha when disabled; the texts and icons inside
    // keep full opacity.
    val backgroundAlpha = if (isEnabled) { 1.0F } else { 0.3F }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 10.dp))
            .background(
                color = DSTheme.colors.main.primary.copy(
                    alpha = backgroundAlpha
                )
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // IntrinsicSize.Min gives the Row the height of its tallest item. SummaryDivider's
        // fillMaxHeight then stretches to that height instead of being unbounded.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The label text is a format string with the level inserted. For example, the
            // previews' "Level 1" becomes its argument.
            SummaryItem(
                label = stringResource(id = R.string.incentive_program_header_summary_level_label),
                iconResource = R.drawable.ic_incentive_program_star,
                text = stringResource(id = R.string.incentive_program_header_summary_level_text, level),
            )

            SummaryDivider()

            SummaryItem(
                label = stringResource(id = R.string.incentive_program_header_summary_profit_label),
                iconResource = R.drawable.ic_incentive_program_coin,
                text = stringResource(
                    id = R.string.incentive_program_header_summary_profit_text,
                    profitPerOrder
                ),
            )
        }
    }
}

/**
 * Shows the header card, with tabs only when both isEnabled and areTabsVisible are true. Passing
 * null for renewalDate removes the calendar row and its extra gap.
 */
@Composable
fun IncentiveProgramHeader(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    level: String,
    profitPerOrder: String,
    renewalDate: String?,
    selectedTab: IncentiveProgramTab,
    onTabSelected: (IncentiveProgramTab) -> Unit,
    areTabsVisible: Boolean,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 14dp bottom padding sits outside the clip and background, leaving a 14dp transparent
        // strip inside the outer Box. The tab row is bottom-aligned in the outer Box, so it
        // straddles the card's rounded lower edge. The 18dp padding after the background adds
        // space inside the card.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 14.dp)
                .clip(
                    RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd =
                    20.dp, bottomStart = 20.dp)
                )
                .background(DSTheme.colors.background.main)
                .padding(bottom = 18.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 23.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_incentive_program_header),
                        modifier = Modifier.padding(end = 16.dp),
                        contentDescription = null,
                    )

                    ChallengeSummary(
                        modifier = Modifier.weight(1F),
                        level = level,
                        profitPerOrder = profitPerOrder,
                        isEnabled = isEnabled
                    )
                }

                // This 10dp gap is always present. With a renewal date, the 13dp spacer below
                // makes the gap 23dp before the calendar row.
                Spacer(Modifier.height(10.dp))
                // A null renewalDate skips the whole block, so neither the 13dp spacer nor the row
                // is composed.
                renewalDate?.let {
                    Spacer(Modifier.height(13.dp))
                    Row(
                        modifier = Modifier
                            .padding(start = 23.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            modifier = Modifier.size(15.dp),
                            painter = painterResource(id = R.drawable.ic_calendar),
                            contentDescription = null,
                            tint = DSTheme.colors.content.medium
                        )

                        Spacer(Modifier.width(8.dp))

                        Text(
                            text = stringResource(
                                id = R.string.incentive_program_header_renewal,
                                renewalDate,
                            ),
                            color = DSTheme.colors.content.medium,
                            style = DSTheme.typography.body2
                        )
                    }
                }
                // This condition must match the one that shows TabSelectorButtonRow below. If they
                // differ, the card either has an empty 36dp gap or its content runs under the tab
                // buttons.
                if (isEnabled && areTabsVisible) {
                    // Leaves room for the tab selector row aligned at the bottom.
                    Spacer(Modifier.height(36.dp))
                }
            }
        }
        // The tab row is declared after the card Box, so it draws on top of the card where the two
        // overlap.
        if (isEnabled && areTabsVisible) {
            TabSelectorButtonRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                activeTab = selectedTab,
                onTabSelected = onTabSelected,
            )
        }
    }
}

/**
 * The previews use fixed sample strings. The first two differ only in selectedTab, which shows the
 * swapped colours of the two buttons.
 */
@Composable
@Preview
private fun PreviewIncentiveProgramHeaderChallengeSelected() {
    DSTheme {
        IncentiveProgramHeader(
            isEnabled = true,
            level = "Level 1",
            profitPerOrder = "EGP 200/Order",
            renewalDate = "1 Mar 2023",
            selectedTab = IncentiveProgramTab.Challenge,
            onTabSelected = { },
            areTabsVisible = true
        )
    }
}

@Composable
@Preview
private fun PreviewIncentiveProgramHeaderProfitSelected() {
    DSTheme {
        IncentiveProgramHeader(
            isEnabled = true,
            level = "Level 1",
            profitPerOrder = "EGP 200/Order",
            renewalDate = "1 Mar 2023",
            selectedTab = IncentiveProgramTab.Profit,
            onTabSelected = { },
            areTabsVisible = true
        )
    }
}

/**
 * With isEnabled false, the summary strip renders at 0.3 background alpha and no tab row is shown.
 */
@Composable
@Preview
private fun PreviewIncentiveProgramHeaderDisabled() {
    DSTheme {
        IncentiveProgramHeader(
            isEnabled = false,
            level = "Level 1",
            profitPerOrder = "EGP 200/Order",
            renewalDate = "1 Mar 2023",
            selectedTab = IncentiveProgramTab.Challenge,
            onTabSelected = { },
            areTabsVisible = false
        )
    }
}

/**
 * A 1dp line in onPrimary at 30% alpha. Its height comes from the parent Row's intrinsic height,
 * so it matches the summary items.
 */
@Composable
private fun SummaryDivider(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(
                color = DSTheme.colors.main.onPrimary.copy(alpha = 0.3F)
            ),
    )
}

@Composable
private fun SummaryItem(
    modifier: Modifier = Modifier,
    label: String,
    @DrawableRes
    iconResource: Int,
    text: String,
) {
    // Texts here set no colour, so they take LocalContentColor. Providing onPrimary makes them
    // readable on the primary-coloured strip. The Image is not affected because it draws the
    // drawable's own colours.
    CompositionLocalProvider(LocalContentColor provides DSTheme.colors.main.onPrimary) {
        Box(
            modifier = modifier,
        ) {
            Column(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    style = DSTheme.typography.body2,
                )
                // 3dp separates the icon from the value text. The Row centres both vertically, so
                // a taller icon does not shift the text baseline to the top.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = iconResource),
                        contentDescription = null
                    )

                    Text(
                        text = text,
                        style = DSTheme.typography.heading2,
                        fontWeight = FontWeight.W800
                    )
                }
            }
        }
    }
}

/**
 * The same Button is used for both tabs. Only the colours change with isSelected, so both states
 * keep the same size and padding.
 */
@Composable
private fun TabSelectorButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onSelected: () -> Unit,
) {
    // The selected state inverts the theme pair: main content colour as fill and main background
    // colour as text. Unselected buttons use a medium background with light text.
    val backgroundColor = if (isSelected) DSTheme.colors.content.main else DSTheme.colors.background.medium
    val contentColor = if (isSelected) DSTheme.colors.background.main else DSTheme.colors.content.light

    Button(
        onClick = onSelected,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
    ) {
        Text(
            text = text,
            style = DSTheme.typography.body2,
            fontWeight = FontWeight.W700
        )
    }
}

@Composable
private fun TabSelectorButtonRow(
    modifier: Modifier = Modifier,
    activeTab: IncentiveProgramTab,
    onTabSelected: (IncentiveProgramTab) -> Unit,
) {
    // The buttons are centred as a group, with a fixed 16dp gap between them. Extra width is split
    // evenly on both sides rather than stretching the buttons.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Each button reports its own tab through onTabSelected. Tapping the already active tab
        // still calls the callback with the same value.
        TabSelectorButton(
            text = stringResource(id = R.string.incentive_program_header_tab_challenge),
            isSelected = activeTab == IncentiveProgramTab.Challenge,
            onSelected = { onTabSelected(IncentiveProgramTab.Challenge) }
        )

        Spacer(Modifier.width(16.dp))

        TabSelectorButton(
            text = stringResource(id = R.string.incentive_program_header_tab_profit),
            isSelected = activeTab == IncentiveProgramTab.Profit,
            onSelected = { onTabSelected(IncentiveProgramTab.Profit) }
        )
    }
}
