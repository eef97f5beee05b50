/*
 * Draws, with Jetpack Compose, a panel that compares a merchant's delivery rate with the minimum
 * rate needed for a bonus multiplier, and shows the profit that results. The public composable
 * stacks a headline, the multiplier box, a divider, the minimum-rate line, the profit box and the
 * calculation date on the primary background. It computes eligibility as currentDeliveryRate >=
 * eligibleDeliveryRate and passes it down to both private composables. There, eligibility sets the
 * indicator colour, the multiplier text colour and the opacity of the profit row. No state is
 * held; the onMultiplierLevelsClicked callback goes only to the button, which appears when
 * isMultiplierButtonVisible is true.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.feature.incentiveprogram3.common.CircularProgressIndicatorColor
import com.telvifen.merchant.feature.incentiveprogram3.common.ContentBoxColor
import com.telvifen.merchant.feature.incentiveprogram3.common.DeliveryRateIndicator
import com.telvifen.merchant.feature.incentiveprogram3.common.IncentiveProgramBonusDetailsPrimaryButton
import com.telvifen.merchant.feature.incentiveprogram3.common.IncentiveProgramBoxHeader
import com.telvifen.merchant.feature.incentiveprogram3.common.IncentiveProgramContentBox

/**
 * Stateless: the panel changes only when it is recomposed with new arguments. nextBonusMultiplier
 * is a Float formatted by Kotlin's default toString, so 1.5f shows as "x 1.5" and 2f as "x 2.0".
 */
@Composable
fun IncentiveProgramProfitDetailsContent(
    currentBonusMultiplier: String,
    nextBonusMultiplier: Float,
    currentDeliveryRate: Int,
    eligibleDeliveryRate: Int,
    reward: Int,
    deliveryCalculationDate: String,
    onMultiplierLevelsClicked: () -> Unit,
    isMultiplierButtonVisible: Boolean
) {
    Column (
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(DSTheme.colors.main.primary)
            .fillMaxWidth()
            .padding(
                start = 22.dp,
                top = 30.dp,
                end = 22.dp,
                bottom = 30.dp,
            ),
    ) {
        // The spread *arrayOf passes exactly one format argument, the next multiplier prefixed
        // with "x ". The formatted text then gets the yellow SpanStyle through applySpanStyles.
        Text(
            text = textResource(
                R.string.incentive_program_increase_delivery_rate,
                *arrayOf("x $nextBonusMultiplier"),
            ).applySpanStyles(
                SpanStyle(color = DSTheme.colors.main.secondaryYellow)
            ),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body1.bold,
        )

        Spacer(modifier = Modifier.height(12.dp))
        // The first five arguments are positional and must stay in MultiplicationIncreaseView's
        // parameter order. Eligibility is inclusive: a rate of 80 against a threshold of 80 is
        // eligible, and 79 is not.
        MultiplicationIncreaseView(
            isMultiplierButtonVisible,
            currentBonusMultiplier,
            currentDeliveryRate,
            eligibleDeliveryRate,
            onMultiplierLevelsClicked,
             isEligible = currentDeliveryRate >= eligibleDeliveryRate
        )

        Spacer(modifier = Modifier.height(32.dp))
        // A 1dp full-width line in the onPrimary colour separates the multiplier section from the
        // profit section.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = DSTheme.colors.main.onPrimary,
        )

        Spacer(modifier = Modifier.height(32.dp))
        // eligibleDeliveryRate is passed as an Int format argument to the string resource.
        Text(
            text = stringResource(
                R.string.incentive_program_delivery_rate_minimum_to_get_bonus,
                eligibleDeliveryRate,
            ),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body1.bold,
        )

        Spacer(modifier = Modifier.height(12.dp))
        // The same inclusive comparison is repeated here instead of being shared with the call
        // above, so changing the eligibility rule means changing both places.
        ExpectedProfitsView(reward, currentDeliveryRate >= eligibleDeliveryRate)

        Spacer(modifier = Modifier.height(24.dp))
        // deliveryCalculationDate is inserted as the caller gives it; nothing here parses or
        // reformats it.
        Text(
            text = stringResource(
                R.string.incentive_program_delivery_calculation_date,
                deliveryCalculationDate,
            ),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body1,
        )
    }
}

/**
 * Puts a circular delivery-rate indicator beside a dark box with the current multiplier. A bonus
 * icon overlaps the box's corner, and the levels button can follow below.
 */
@Composable
private fun MultiplicationIncreaseView(
    isMultiplierButtonVisible: Boolean,
    currentBonusMultiplier: String,
    currentDeliveryRate: Int,
    eligibleDeliveryRate: Int,
    onMultiplierLevelsClicked: () -> Unit,
    isEligible: Boolean
) {
    IncentiveProgramContentBox(
        modifier = Modifier.fillMaxWidth(),
        boxColor = ContentBoxColor.LightTransparent,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row (
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // An eligible merchant gets the White indicator style; anyone below the threshold
                // gets RedAndWhite.
                val colorStyle = if (isEligible) CircularProgressIndicatorColor.White else
                    CircularProgressIndicatorColor.RedAndWhite

                // currentDeliveryRate goes straight in as progressPercent with no clamping, so
                // values outside 0..100 reach DeliveryRateIndicator unchanged.
                DeliveryRateIndicator(
                    modifier = Modifier.size(117.dp),
                    progressPercent = currentDeliveryRate,
                    color = colorStyle,
                )

                Spacer(modifier = Modifier.width(10.dp))

                // The Box stacks its children. The dark box is inset 14dp from the start and 12dp
                // from the top, so the image declared after it at TopStart draws over its corner.
                // Declaring the image first would put it underneath.
                Box(contentAlignment = Alignment.TopStart) {
                    IncentiveProgramContentBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopStart)
                            .padding(start = 14.dp, top = 12.dp),
                        boxColor = ContentBoxColor.Dark,
                    ) {
                        Column(
                            modifier = Modifier.padding(12.dp),
                        ) {
                            Text(
                                text = stringResource(
                                    R.string.incentive_program_delivery_rate_bonus_multiplier,
                                ),
                                color = DSTheme.colors.main.onPrimary,
                                style = DSTheme.typography.body2,
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // currentBonusMultiplier is a String shown verbatim after "x ". Its
                            // colour uses the raw rate comparison rather than the isEligible
                            // parameter; the two agree because the caller derives isEligible from
                            // the same comparison.
                            Text(
                                text = "x $currentBonusMultiplier",
                                color = if (currentDeliveryRate >= eligibleDeliveryRate) {
                                    DSTheme.colors.main.secondaryYellow
                                } else {
                                    DSTheme.colors.main.onPrimary
                                },
                                style = DSTheme.typography.heading1.bold,
                            )
                        }
                    }

                    Image(
                        modifier = Modifier.align(Alignment.TopStart),
                        painter = painterResource(
                            id = R.drawable.ic_bonus_reward,
                        ),
                        contentDescription = null,
                    )
                }
            }

            // When the flag is false, both the spacer and the button are left out, so the box ends
            // right after the indicator row.
            if (isMultiplierButtonVisible) {
                Spacer(modifier = Modifier.height(24.dp))
                IncentiveProgramBonusDetailsPrimaryButton(onMultiplierLevelsClicked)
            }
        }
    }
}

/**
 * Shows the expected reward as a coin, the reward text, an "x" and the bonus icon. The row is
 * dimmed, not hidden, when the merchant is not eligible.
 */
@Composable
private fun ExpectedProfitsView(
    reward: Int,
    isEligible: Boolean,
) {
    Column {
        IncentiveProgramBoxHeader(
            modifier = Modifier.padding(start = 11.dp),
            text = stringResource(
                id = R.string.incentive_program_expected_profit,
            ),
        )

        IncentiveProgramContentBox(
            boxColor = ContentBoxColor.Dark,
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
            ) {
                // Alpha 0.3 dims the whole row (coin, reward, "x" and icon) for a merchant below
                // the threshold; eligible merchants get full opacity. The header above and the
                // text below are never dimmed.
                Row(
                    modifier = Modifier.alpha(if (isEligible) 1f else 0.3f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_coin,
                        ),
                        contentDescription = null,
                    )

                    Spacer(modifier = Modifier.width(7.dp))
                    // reward is passed as an Int format argument to the profit string resource.
                    Text(
                        text = stringResource(
                            R.string.incentive_program_profit_text,
                            reward,
                        ),
                        color = DSTheme.colors.main.onPrimary,
                        style = DSTheme.typography.heading1.bold,
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "x",
                        color = DSTheme.colors.main.onPrimary,
                        style = DSTheme.typography.heading1.bold,
                    )

                    Spacer(modifier = Modifier.width(14.dp))
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_bonus_reward,
                        ),
                        contentDescription = null,
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))
                // This explanatory line ignores eligibility and always shows at full opacity.
                Text(
                    text = stringResource(
                        R.string.incentive_program_get_expected_profit,
                    ),
                    color = DSTheme.colors.main.onPrimary,
                    style = DSTheme.typography.body2,
                )
            }
        }
    }
}
