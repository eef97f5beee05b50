/*
 * Supplies a row-scoped content lambda that shows the localized send label as centered bold text
 * in the theme's onPrimary colour, presumably for a button in the questionnaire.
 */
package com.telvifen.merchant.feature.dynamicincentive.ComposableSingletons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R

object QuestionnaireKt {

    /**
     * The label is capped at two lines and ellipsized so that a long translation cannot grow the
     * row, and it has 10dp of padding around it.
     */
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda-1`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(id = R.string.dynamic_incentive_send),
                modifier = Modifier.padding(10.dp),
                color = DSTheme.colors.main.onPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = DSTheme.typography.body2.bold,
            )
        }
}
