/*
 * Renders the home screen's incentive program card in Jetpack Compose from a
 * HomeViewState.IncentiveProgram. The public IncentiveProgram entry point switches on load state:
 * it shows a spinner while loading, nothing when hidden or failed, and the full card once loaded.
 * The loaded card stacks three sections (delivery rate, eligibility, profits), all driven by one
 * isEligible flag derived from the program's eligibility. Below the card sits a hint banner whose
 * wording depends on whether the merchant is eligible with a target, eligible without one, or not
 * eligible. Tapping the card sends HomeViewEvent.IncentiveProgramCardClick through onViewEvent.
 */
package com.telvifen.merchant.feature.home

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.extraBold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.home.feature.HomeViewEvent
import com.telvifen.merchant.home.feature.HomeViewState

/**
 * Rounds only the top corners. The card uses this one shape for its border, background and clip so
 * all three outlines match, and the square bottom meets the banner below, whose own shape rounds
 * only the bottom.
 */
private val MainBackgroundShape = RoundedCornerShape(
    topStart = 10.dp,
    topEnd = 10.dp,
    bottomStart = 0.dp,
    bottomEnd = 0.dp
)

/**
 * Traces bottom-left, then the apex at top centre, then bottom-right, and filling closes the last
 * edge. For the 19x9dp Triangle box the points are (0,9), (9.5,0) and (19,9).
 */
private val TriangleShape = GenericShape { size, _ ->
    moveTo(0f, size.height)
    lineTo(size.width / 2, 0f)
    lineTo(size.width, size.height)
}

/**
 * This is an extension on ColumnScope so the Loading branch can call
 * align(Alignment.CenterHorizontally), which only exists inside a column.
 */
@Composable
fun ColumnScope.IncentiveProgram(
    program: HomeViewState.IncentiveProgram,
    onViewEvent: (HomeViewEvent) -> Unit,
) {
    // Hidden and Error emit nothing, so the card takes no space in the column.
    when (program) {
        is HomeViewState.IncentiveProgram.Loading -> {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 23.dp)
            )
        }
        is HomeViewState.IncentiveProgram.Loaded -> {
            // The lambda turns the click into the view event, so the content composables never
            // reference HomeViewEvent.
            IncentiveProgramContent(program) { onViewEvent(HomeViewEvent.IncentiveProgramCardClick) }
        }
        is HomeViewState.IncentiveProgram.Hidden -> {}
        is HomeViewState.IncentiveProgram.Error -> {}
    }
}

@Composable
private fun IncentiveProgramContent(program: HomeViewState.IncentiveProgram.Loaded, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 23.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier order matters here. The border comes before the background, so it draws over
        // the fill. The clip comes before clickable, so the ripple stays inside the rounded shape.
        // Padding comes last, so the padded area is also clickable. There is no bottom padding
        // because each section adds its own vertical padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clipBottomBorder(1.dp)
                .border(
                    width = 1.dp,
                    color = DSTheme.colors.background.medium,
                    shape = MainBackgroundShape,
                )
                .background(
                    color = DSTheme.colors.background.extraLight,
                    shape = MainBackgroundShape,
                )
                .clip(MainBackgroundShape)
                .clickable(onClick = onClick)
                .padding(start = 12.dp, top = 20.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = program.name,
                style = DSTheme.typography.heading2.extraBold
            )
            Text(
                text = stringResource(R.string.home_incentive_program_description, program.startDate, program.endDate),
                style = DSTheme.typography.caption.medium,

                )
            Spacer(modifier = Modifier.size(16.dp))

            // This is true for both Eligible subtypes (Targeted and NoTarget) and false for
            // NotEligible. It drives the rate colour, the status badge and the profits opacity.
            val isEligible = program.eligibility is HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible

            DeliveryRate(program.deliveryRate, isEligible)
            HorizontalDivider()
            Eligibility(program.minimumDeliveryRate, program.calculationDate, isEligible)
            HorizontalDivider()
            // The last argument is true for Targeted and NotEligible, the same two cases that show
            // a ProfitsHint below. So the triangle pointer only appears when there is a banner for
            // it to point at.
            Profits(
                program.minimumDeliveryRate,
                program.reward,
                isEligible,
                program.eligibility !is HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible.NoTarget
            )
        }

        // Targeted passes its bonus percentage, while NotEligible passes null, which ProfitsHint
        // takes to mean the ineligible wording. NoTarget shows no banner at all.
        when (val eligibility = program.eligibility) {
            is HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible.Targeted -> {
                ProfitsHint(
                    eligibility.targetDeliveryRate,
                    eligibility.targetBonusPercentage
                )
            }

            is HomeViewState.IncentiveProgram.Loaded.Eligibility.Eligible.NoTarget -> {}
            is HomeViewState.IncentiveProgram.Loaded.Eligibility.NotEligible -> {
                ProfitsHint(eligibility.targetDeliveryRate, null)
            }
        }
    }
}

@Composable
private fun DeliveryRate(deliveryRate: String, isEligible: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title column all the leftover width, which pushes the rate value to
        // the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.home_incentive_program_delivery_rate_title),
                style = DSTheme.typography.body1.bold
            )
            Text(
                stringResource(R.string.home_incentive_program_delivery_rate_description),
                style = DSTheme.typography.caption.medium
            )
        }
        // The rate is shown in primaryDark when eligible and in the error colour otherwise.
        Text(
            text = deliveryRate,
            color =
            if (isEligible) DSTheme.colors.main.primaryDark else DSTheme.colors.semantic.error.content,
            style = DSTheme.typography.heading2.extraBold,
        )
    }
}

/**
 * The minimum rate and calculation date are only formatted into the description string here;
 * eligibility itself comes from the caller's flag.
 */
@Composable
private fun Eligibility(minimumDeliveryRate: String, calculationDate: String, isEligible: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.home_incentive_program_eligibility_title),
                style = DSTheme.typography.body1.bold
            )
            Image(
                painter = painterResource(R.drawable.ic_runner),
                contentDescription = null, // decorative element
                modifier = Modifier.size(24.dp),
            )
            // The weighted spacer pushes the status badge to the row's end while the title and
            // runner icon stay at the start.
            Spacer(modifier = Modifier.weight(1f))
            // The badge shows the eligible text on the success colour when eligible, and the
            // ineligible text on the error colour otherwise.
            if (isEligible) {
                EligibilityStatus(
                    text = stringResource(R.string.home_incentive_program_eligibility_eligible),
                    backgroundColor = DSTheme.colors.semantic.success.content,
                )
            } else {
                EligibilityStatus(
                    text = stringResource(R.string.home_incentive_program_eligibility_ineligible),
                    backgroundColor = DSTheme.colors.semantic.error.content,
                )
            }
        }
        Text(
            text = stringResource(
                R.string.home_incentive_program_eligibility_description,
                minimumDeliveryRate, calculationDate
            ),
            modifier = Modifier.fillMaxWidth(),
            style = DSTheme.typography.caption.medium,
        )
    }
}

/**
 * The whole row is dimmed to 30% opacity when the merchant is not eligible. The reward is still
 * shown, just faded.
 */
@Composable
private fun Profits(
    minimumDeliveryRate: String,
    reward: String,
    isEligible: Boolean,
    hasTarget: Boolean
) {
    // height(IntrinsicSize.Min) gives the row a fixed height equal to its tallest child's minimum
    // intrinsic height. That gives the weighted spacer in the right column room to stretch,
    // pushing the triangle down to the row's bottom edge.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .alpha(if (isEligible) 1f else 0.3f)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Only the left column gets bottom padding. The right column runs to the row's bottom so
        // the triangle touches the card's lower edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.home_incentive_program_profits_title),
                style = DSTheme.typography.body1.bold
            )
            Text(
                text = stringResource(
                    R.string.home_incentive_program_profits_description,
                    minimumDeliveryRate
                ),
                style = DSTheme.typography.caption.medium
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = reward,
                style = DSTheme.typography.heading2.bold,
            )
            // The currency label comes from the localization module's egp string and sits under
            // the amount.
            Text(
                text = stringResource(com.telvifen.merchant.localization.R.string.egp),
                style = DSTheme.typography.heading2.bold,
            )
            Spacer(modifier = Modifier.weight(1f))
            if (hasTarget) Triangle()
        }
    }
}

/**
 * A non-null bonus percentage selects the eligible wording, and null selects the ineligible
 * wording. The banner rounds only its bottom corners, mirroring the card's top-only shape.
 */
@Suppress("MagicNumber")
@Composable
private fun ProfitsHint(targetDeliveryRate: String, targetBonusPercentage: String?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                DSTheme.colors.main.primary,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = 10.dp,
                    bottomEnd = 10.dp
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (targetBonusPercentage != null) {
            EligibleProfitsHint(targetDeliveryRate, targetBonusPercentage)
        } else {
            IneligibleProfitsHint(targetDeliveryRate)
        }
        // The icon is declared after the text, so the Box draws it on top, anchored at the
        // centre-start with 10dp padding.
        Image(
            painter = painterResource(R.drawable.ic_game_runner),
            contentDescription = null, // decorative element
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(10.dp)
        )
    }
}

/**
 * The background is set before the padding, so the colour also covers the 8dp and 4dp padded area
 * around the text.
 */
@Suppress("MagicNumber")
@Composable
private fun EligibilityStatus(text: String, backgroundColor: Color) {
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(2.dp),
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = DSTheme.colors.main.onPrimary,
        style = DSTheme.typography.caption.medium
    )
}

/**
 * The triangle is filled with main.primary, the same colour as the banner background, so it reads
 * as a pointer joining the card to the banner.
 */
@Composable
private fun Triangle() {
    Box(
        Modifier
            .width(19.dp)
            .height(9.dp)
            .clip(TriangleShape)
            .background(DSTheme.colors.main.primary)
    )
}

/**
 * This is a composable because it reads LocalDensity to turn dp into pixels. For example, 1dp at
 * density 2.0 gives a 2f translation. The layer shifts everything drawn after it down by that
 * amount, with clipping enabled.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
private fun Modifier.clipBottomBorder(height: Dp): Modifier = this.graphicsLayer(
    translationY = LocalDensity.current.run { height.toPx() },
    clip = true
)

/**
 * The hint string takes two format arguments, and two identical accent SpanStyles are passed to
 * applySpanStyles. The only caller always passes a non-null percentage.
 */
@Suppress("MagicNumber")
@Composable
private fun EligibleProfitsHint(targetDeliveryRate: String, targetBonusPercentage: String?) {
    val accent = DSTheme.colors.main.secondaryYellow
    val formatted = textResource(
        R.string.home_incentive_program_eligible_profits_hint,
        targetDeliveryRate, targetBonusPercentage
    ).applySpanStyles(
        SpanStyle(color = accent),
        SpanStyle(color = accent),
    )
    ProfitsHint(text = formatted)
}

@Suppress("MagicNumber")
@Composable
private fun IneligibleProfitsHint(targetDeliveryRate: String) {
    // There is one format argument here and one accent SpanStyle.
    ProfitsHint(
        textResource(
            R.string.home_incentive_program_ineligible_profits_hint,
            targetDeliveryRate
        ).applySpanStyles(
            SpanStyle(color = DSTheme.colors.main.secondaryYellow),
        )
    )
}

/**
 * The outer padding insets the rounded bubble inside the banner, and the inner padding insets the
 * text inside the bubble. Horizontally the text starts 24 + 24 = 48dp from the banner's start;
 * vertically it sits 12 + 9 = 21dp from the top. This leaves space for the overlaid runner icon.
 * All four corners are 20dp.
 */
@Suppress("MagicNumber", "NoMagicNumbers")
@Composable
private fun ProfitsHint(text: AnnotatedString) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .fillMaxSize()
            .background(
                DSTheme.colors.main.primaryDark,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, 20.dp, 20.dp),
            )
            .padding(start = 24.dp, top = 9.dp, end = 17.dp, bottom = 9.dp),
        color = DSTheme.colors.main.onPrimary,
        style = DSTheme.typography.body2.medium,
    )
}
