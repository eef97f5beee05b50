package com.telvifen.merchant.feature.explore.recommendations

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

/**
 * Label wraps to at most two centered lines, then ellipsizes, so long translations cannot grow the
 * button. MagicNumber covers the 10dp padding and line limit.
 */
@Suppress("MagicNumber")
private val lambda1: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.explore_feedback_done_button),
		modifier = Modifier.padding(10.dp),
		color = DSTheme.colors.main.primaryDark,
		textAlign = TextAlign.Center,
		overflow = TextOverflow.Ellipsis,
		maxLines = 2,
		style = DSTheme.typography.body2.bold,
	)
}

/**
 * Same layout as the done label, differing only in onPrimary color; keep padding and line limits
 * in step.
 */
@Suppress("MagicNumber")
private val lambda2: @Composable RowScope.() -> Unit = {
	Text(
		text = stringResource(R.string.explore_feedback_send_button),
		modifier = Modifier.padding(10.dp),
		color = DSTheme.colors.main.onPrimary,
		textAlign = TextAlign.Center,
		overflow = TextOverflow.Ellipsis,
		maxLines = 2,
		style = DSTheme.typography.body2.bold,
	)
}
