/*
 * Two panels for the incentive program levels, both in a dark content box: one while the merchant
 * is still climbing and one at the last level. Each stacks LevelValueRow lines, label on the left
 * and bold value on the right, in a centred column with 16 dp gaps. Values arrive preformatted or
 * as plain numbers; no progress is computed here, and the runner box gets the raw order counts.
 */
package com.telvifen.merchant.feature.incentiveprogram3.levels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.incentiveprogram3.common.ContentBoxColor
import com.telvifen.merchant.feature.incentiveprogram3.common.DeliveredOrdersRunnerBox
import com.telvifen.merchant.feature.incentiveprogram3.common.IncentiveProgramContentBox

/**
 * A started challenge below its last level: the current level and profit, the delivered orders
 * within the level's range, and what the next level pays.
 */
@Composable
fun DefaultLevelsContent(
    level: String,
    maxLevel: Int,
    profitPerDeliveredOrder: String,
    deliveredOrders: Int,
    minDeliveredOrders: Int,
    maxDeliveredOrders: Int,
    nextLevel: Int,
    nextLevelProfitPerDeliveredOrder: Int,
) {
    // Every text in both panels uses onPrimary, set against the Dark box colour.
    IncentiveProgramContentBox(modifier = Modifier.fillMaxWidth(), boxColor = ContentBoxColor.Dark) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Level over maximum: level "2" and maxLevel 5 show "2 / 5"; level is already a
            // String, maxLevel an Int.
            LevelValueRow(stringResource(R.string.incentive_program_level_header), "$level / $maxLevel")
            LevelValueRow(stringResource(R.string.incentive_program_level_current_profit_per_order), profitPerDeliveredOrder)
            // The raw counts go in unchanged, e.g. 14 delivered between 10 and 20; any scaling is
            // left to DeliveredOrdersRunnerBox.
            DeliveredOrdersRunnerBox(
                deliveredOrders = deliveredOrders,
                startOrders = minDeliveredOrders,
                targetOrders = maxDeliveredOrders,
            )
            Text(
                text = stringResource(R.string.incentive_program_level_complete_goal),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.body2,
            )
            // The level number and its profit per order are joined by a colon: 3 and 150 give "3:
            // 150", with no currency added.
            LevelValueRow(
                stringResource(R.string.incentive_program_level_next_profit),
                "$nextLevel: $nextLevelProfitPerDeliveredOrder",
            )
        }
    }
}

/**
 * The last level is reached: the profit per delivered order and the orders delivered so far.
 */
@Composable
fun MaxLevelContent(
    profitPerDeliveredOrder: String,
    deliveredOrders: Int,
) {
    IncentiveProgramContentBox(modifier = Modifier.fillMaxWidth(), boxColor = ContentBoxColor.Dark) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.incentive_program_last_level_reached),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.heading2.bold,
            )
            // Same profit row as the default panel, but no level row or runner is shown once the
            // last level is reached.
            LevelValueRow(stringResource(R.string.incentive_program_level_current_profit_per_order), profitPerDeliveredOrder)
            // The count is turned into text because LevelValueRow takes only strings; 42 shows as
            // "42".
            LevelValueRow(stringResource(R.string.incentive_program_last_level_delivered_orders), deliveredOrders.toString())
        }
    }
}

@Composable
private fun LevelValueRow(label: String, value: String) {
    // SpaceBetween pushes label and value to opposite edges of the full width, centred vertically
    // against each other.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, color = DSTheme.colors.main.onPrimary, style = DSTheme.typography.body2)
        Text(text = value, color = DSTheme.colors.main.onPrimary, style = DSTheme.typography.body1.bold)
    }
}
