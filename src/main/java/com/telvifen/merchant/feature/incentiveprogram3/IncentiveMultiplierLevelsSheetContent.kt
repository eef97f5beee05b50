/*
 * Renders the body of a bottom sheet that explains incentive multiplier levels. It shows a drag
 * handle and an icon title, then a lazily scrolled list. The list's first item holds three
 * bulleted hints, the last filled with the next calculation date, and a section heading, followed
 * by one card per bonus level. Each card picks its headline by whether the multiplier is exactly
 * 1.0, then shows the multiplier and the minimum delivery rate side by side in dark content boxes.
 * The private composables keep no state; they read only the caller's arguments, DSTheme and
 * resources.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.BulletedTexts
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.feature.incentiveprogram3.common.ContentBoxColor
import com.telvifen.merchant.feature.incentiveprogram3.common.IncentiveProgramContentBox
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram

/**
 * The dragger and title sit outside the LazyColumn, so they stay fixed while the hints and levels
 * scroll beneath them. Levels render in list order. An empty list leaves only the header item with
 * its hints and heading.
 */
@Composable
fun IncentiveMultiplierLevelsSheetContent(
    bonusLevels: List<IncentiveProgram.Bonus>,
    nextCalculationDate: String
) {
    Column(
        modifier = Modifier
            .background(DSTheme.colors.background.main)
            .padding(22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetTopDragger()
        Spacer(Modifier.height(23.dp))
        MultiplierLevelsTitle()
        LazyColumn {
            // Spacing, hints and heading form a single lazy item, so they scroll away together
            // with the level cards instead of staying pinned.
            item {
                Spacer(Modifier.height(12.dp))
                MultiplierLevelsHint(nextCalculationDate)
                Spacer(Modifier.height(18.dp))
                Text(
                    text = stringResource(R.string.incentive_program_multiplications),
                    color = DSTheme.colors.content.main,
                    style = DSTheme.typography.heading2.bold
                )
                Spacer(Modifier.height(12.dp))
            }
            // Items are keyed by index only: each index reads bonusLevels[level], so duplicate
            // bonuses appear as separate cards.
            items(bonusLevels.size) { level ->
                BonusLevel(bonusLevels[level])
            }
        }
    }
}

@Composable
private fun MultiplierLevelsHint(nextCalculationDate: String) {
    // The third hint is a format string that takes nextCalculationDate as its argument, so the
    // date appears exactly as the caller passed it.
    BulletedTexts(listOf(
        stringResource(R.string.incentive_program_multiplications_hint_1),
        stringResource(R.string.incentive_program_multiplications_hint_2),
        stringResource(R.string.incentive_program_multiplications_hint_3, nextCalculationDate)
    ))
}

@Composable
private fun MultiplierLevelsTitle() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.ic_bonus_reward),
            contentDescription = null
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.incentive_program_multipliers_title),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.heading1.bold,
            lineHeight = 34.sp
        )
    }
}

@Composable
private fun BottomSheetTopDragger() {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The outer box fills the width so that align(Alignment.Center) can centre this 40 by 6 dp
        // pill even though the outer content alignment is TopStart. An 80 dp radius is more than
        // half of the 6 dp height, so both ends come out fully rounded.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(40.dp)
                .height(6.dp)
                .background(DSTheme.colors.background.medium, RoundedCornerShape(80.dp)),
        ) {}
    }
}

@Composable
private fun BonusLevel(bonus: IncentiveProgram.Bonus) {
    // Modifier order matters here. The 16 dp bottom padding comes before background, so the gap
    // between cards stays outside the rounded fill. The padding after background insets the text
    // inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .background(DSTheme.colors.main.primary, RoundedCornerShape(10.dp))
            .padding(horizontal = 22.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A multiplier of 1 means the level brings no profit increase
        if (bonus.multiplier == 1.0f) {
            // The comparison is exact: a multiplier of 1.0f takes this branch, while something
            // like 1.0001f falls through to the percentage text.
            Text(
                text = stringResource(R.string.incentive_program_multiplications_no_increase),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.body2.bold
            )
        } else {
            // The spread passes bonus.percentage as the single format argument. The formatted text
            // then goes through applySpanStyles with a secondaryYellow SpanStyle before display.
            Text(
                text = textResource(
                    R.string.incentive_program_multiplications_increased_profits,
                    *arrayOf(bonus.percentage.toString())
                ).applySpanStyles(SpanStyle(color = DSTheme.colors.main.secondaryYellow)),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.body2.bold
            )
        }
        Spacer(Modifier.height(15.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Float toString always prints a decimal part, so 1.5f shows as (x1.5) and 2f shows as
            // (x2.0).
            MultiplierRunner(bonus.multiplier.toString())
            Spacer(Modifier.width(20.dp))
            // The minimum delivery rate is shown as its plain toString text, with no unit or
            // formatting added here.
            LeastDeliveryRate(bonus.minimumDeliveryRate.toString())
        }
    }
}

@Composable
private fun MultiplierRunner(bonusMultiplier: String) {
    // The content box is declared first, so the runner image and multiplier row paint on top of
    // it. Both are aligned TopCenter, and the 5 dp top padding pushes the box down so the image
    // overlaps its upper edge.
    Box {
        IncentiveProgramContentBox(
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = 5.dp)
                .width(110.dp)
                .height(65.dp),
            ContentBoxColor.Dark
        ) {}
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_game_runner),
                contentDescription = null
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_bonus_reward),
                    contentDescription = null
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = "(x$bonusMultiplier)",
                    color = DSTheme.colors.main.onPrimary,
                    style = DSTheme.typography.body1
                )
            }
        }
    }
}

@Composable
private fun LeastDeliveryRate(deliveryRate: String) {
    // This uses the same 5 dp top offset and 65 dp height as the runner's box, so the two boxes
    // line up in the row. Its width wraps its content rather than being fixed at 110 dp.
    IncentiveProgramContentBox(
        Modifier
            .padding(top = 5.dp)
            .height(65.dp),
        ContentBoxColor.Dark
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 7.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.incentive_program_multiplications_least_delivery_rate),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.body2
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = deliveryRate,
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.body1.bold
            )
        }
    }
}
