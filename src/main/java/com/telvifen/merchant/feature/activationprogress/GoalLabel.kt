/*
 * Renders a Reachable goal's string resource in medium body text; goal must be Reachable, since
 * the unchecked cast throws ClassCastException for any other subtype.
 */
package com.telvifen.merchant.feature.activationprogress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium

internal fun GoalLabel(
    goal: DisplayableGoal
): @Composable RowScope.() -> Unit = {
    val text = (goal as DisplayableGoal.Reachable).text
    Text(
        text = stringResource(text),
        style = DSTheme.typography.body2.medium
    )
}
