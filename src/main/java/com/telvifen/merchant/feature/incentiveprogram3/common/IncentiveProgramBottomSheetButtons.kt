/*
 * Draws full-width Material buttons, each showing an icon beside a bold label, for the incentive
 * program screens. The public functions choose a drawable and a string resource and pass them to
 * one of two private builders. The primary builder fills the button with the theme's main content
 * color and draws its icon and text in the main background color; the secondary builder swaps
 * those two colors. Both builders share MinHeight, and clicks go straight to the caller's lambda.
 */
package com.telvifen.merchant.feature.incentiveprogram3.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

/**
 * Applied through defaultMinSize, so this is a floor rather than a fixed height: a taller label
 * can still make the button grow.
 */
private val MinHeight = 45.dp

@Composable
fun IncentiveProgramBonusDetailsPrimaryButton(onClick: () -> Unit) {
    // Uses the same icon and label as the secondary variant below, so the two differ only in their
    // colors.
    IncentiveProgramDetailsPrimaryButton(
        R.drawable.ic_bonus_reward,
        R.string.incentive_program_delivery_rate_how_to_get_bonus,
        onClick,
    )
}

@Composable
fun IncentiveProgramBonusDetailsSecondaryButton(onClick: () -> Unit) {
    IncentiveProgramDetailsSecondaryButton(
        R.drawable.ic_bonus_reward,
        R.string.incentive_program_delivery_rate_how_to_get_bonus,
        onClick,
    )
}

@Composable
private fun IncentiveProgramDetailsPrimaryButton(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .defaultMinSize(minHeight = MinHeight)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = DSTheme.colors.content.main,
            contentColor = DSTheme.colors.background.main,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
            )
            Text(text = stringResource(id = text), style = DSTheme.typography.body2.bold)
        }
    }
}

@Composable
private fun IncentiveProgramDetailsSecondaryButton(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .defaultMinSize(minHeight = MinHeight)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = DSTheme.colors.background.main,
            contentColor = DSTheme.colors.content.main,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
            )
            Text(text = stringResource(id = text), style = DSTheme.typography.body2.bold)
        }
    }
}

@Composable
fun IncentiveProgramLevelDetailsButton(onClick: () -> Unit) {
    // Uses the primary style with a star icon and its own label, which sets it apart from the
    // bonus buttons.
    IncentiveProgramDetailsPrimaryButton(
        icon = R.drawable.ic_incentive_program_star,
        text = R.string.incentive_program_levels_view_details,
        onClick = onClick,
    )
}
