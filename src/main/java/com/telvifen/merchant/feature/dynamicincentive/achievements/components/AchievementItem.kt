/*
 * Renders one past incentive challenge as a bordered card, with the challenge title and reward in
 * a top row, a faint divider, then a footer of start date, end date and rating. AchievementItem
 * reads every shown field off one Achievement and hands each piece to a private composable. Labels
 * come from string resources looked up during composition, so the text follows the device locale.
 * Status and Rating map to text and colour through exhaustive when expressions, so adding a new
 * enum value fails to compile until each mapping handles it.
 */
package com.telvifen.merchant.feature.dynamicincentive.achievements.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.country.model.Country
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.regular
import com.telvifen.merchant.R
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge
import com.telvifen.merchant.dynamicincentive.feature.achievements.Achievement
import com.telvifen.merchant.dynamicincentive.feature.achievements.Rating
import com.telvifen.merchant.dynamicincentive.feature.achievements.Status
import com.telvifen.merchant.feature.country.localizedShortCurrency
import com.telvifen.merchant.feature.dynamicincentive.components.AchievementBackground
import com.telvifen.merchant.feature.dynamicincentive.text

@Composable
fun AchievementItem(achievement: Achievement) {
    // Background and border take the same small shape so the fill and outline share corners; the
    // 20dp padding is applied after both, so it insets the content rather than the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AchievementBackground, DSTheme.shapes.small)
            .border(1.dp, DSTheme.colors.main.primary, DSTheme.shapes.small)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Title takes weight 1f in this Row, so it fills the leftover width and wraps long
            // text, while Reward keeps its natural width at the right edge.
            Title(achievement.targetOrders, achievement.orderType)
            Spacer(Modifier.size(5.dp))
            Reward(achievement.reward, achievement.state, achievement.country)
        }

        Spacer(modifier = Modifier.size(20.dp))
        // The divider is drawn as onPrimary at 20% alpha over the card background.
        HorizontalDivider(
            modifier = Modifier.background(DSTheme.colors.main.onPrimary.copy(alpha = 0.2f))
        )
        Spacer(modifier = Modifier.size(16.dp))

        // The dates reach the footer as ready-made strings and are shown exactly as given.
        Footer(achievement.startDate, achievement.endDate, achievement.rating)
    }
}

@Composable
private fun Footer(startDate: String, endDate: String, rating: Rating) {
    // SpaceBetween puts the first Info at the left edge and the last at the right, with the middle
    // one spaced evenly between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Info(
            title = R.string.dynamic_incentive_history_acceptance,
            text = startDate
        )

        Info(
            title = R.string.dynamic_incentive_history_ended,
            text = endDate
        )

        Info(
            title = R.string.dynamic_incentive_history_rating,
            text = stringResource(rating.stringResId())
        )
    }
}

@Composable
private fun Info(
    @StringRes title: Int,
    text: String
) {
    // Label at 60% alpha in caption2 regular over a full-opacity bold value; Title's label uses
    // the same styling.
    Column {
        Text(
            text = stringResource(title),
            color = DSTheme.colors.main.onPrimary.copy(alpha = 0.6f),
            style = DSTheme.typography.caption2.regular
        )
        Text(
            text = text,
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.caption.bold
        )
    }
}

@Composable
private fun Reward(reward: String, state: Status, country: Country) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // contentDescription is null, so accessibility services skip the icon. FillWidth scales
        // the height to the 35dp width minus the 5dp end padding.
        Image(
            painter = painterResource(R.drawable.ic_treasure),
            modifier = Modifier
                .width(35.dp)
                .padding(end = 5.dp),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
        // The amount and currency are joined with one space: a reward of "50" becomes "50 "
        // followed by the country's short currency text.
        Text(
            buildString {
                append(reward)
                append(" ")

                append(country.currency.localizedShortCurrency())
            },
            style = DSTheme.typography.body1.bold,
            color = DSTheme.colors.main.secondaryYellow
        )
        Text(
            text = state.text(),
            style = DSTheme.typography.caption.bold,
            color = state.color()
        )
    }
}

@Composable
private fun RowScope.Title(targetOrders: String, orderType: Challenge.OrderType) {
    // Being a RowScope extension is what lets this use weight, which only exists inside a Row.
    Column(modifier = Modifier.weight(1f)) {
        Text(
            text = stringResource(R.string.dynamic_incentive_history_challenge),
            color = DSTheme.colors.main.onPrimary.copy(alpha = 0.6f),
            style = DSTheme.typography.caption2.regular
        )

        // targetOrders and the localized order type fill the title resource's format arguments in
        // that order.
        Text(
            text = stringResource(
                id = R.string.dynamic_incentive_history_challenge_title,
                targetOrders,
                orderType.text()
            ),
            color = DSTheme.colors.main.onPrimary,
            style = DSTheme.typography.body2.bold
        )
    }
}

@Composable
private fun Status.color() = when (this) {
    // Pending uses the secondary colour, Received the success content colour, and None the plain
    // onPrimary colour.
    Status.Pending -> DSTheme.colors.main.secondary
    Status.Received -> DSTheme.colors.semantic.success.content
    Status.None -> DSTheme.colors.main.onPrimary
}

@Composable
@StringRes
private fun Rating.stringResId(): Int = when (this) {
    Rating.VerySatisfied -> R.string.dynamic_incentive_very_satisfied
    Rating.Satisfied -> R.string.dynamic_incentive_satisfied
    Rating.NotSatisfied -> R.string.dynamic_incentive_not_completely_satisfied
    // Rating.None and Status.None both use dynamic_incentive_no_feedback, so editing that resource
    // changes both labels.
    Rating.None -> R.string.dynamic_incentive_no_feedback
}

@Composable
private fun Status.text(): String {
    // The id is chosen first, and stringResource is then called once, so the lookup stays the same
    // whichever branch runs.
    val id = when (this) {
        Status.Pending -> R.string.dynamic_incentive_pending
        Status.Received -> R.string.dynamic_incentive_received
        Status.None -> R.string.dynamic_incentive_no_feedback
    }

    return stringResource(id)
}
